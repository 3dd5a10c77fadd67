/*
 * Binds the membership certificate layout to a typed reference. inflate builds the view tree from
 * the layout resource and passes it to bind, which looks up the one image view and stores it with
 * the root. Callers use getRoot for the tree and ivMemberShip to show the image. bind throws a
 * NullPointerException naming the resource when that image is absent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivityMembershipCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberShip;

  private ActivityMembershipCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberShip) {
    this.rootView = rootView;
    this.ivMemberShip = ivMemberShip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it;
    // attaching happens separately below, before bind runs.
    View root = inflater.inflate(R.layout.activity_membership_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCertificateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      ImageView ivMemberShip = (ImageView) ViewFinder.find(rootView, R.id.ivMemberShip);
      if (ivMemberShip == null) {
        id = R.id.ivMemberShip;
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new ActivityMembershipCertificateBinding((LinearLayout) rootView, ivMemberShip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
