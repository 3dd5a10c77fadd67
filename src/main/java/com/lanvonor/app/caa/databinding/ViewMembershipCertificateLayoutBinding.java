/*
 * Binds the membership certificate layout: a ConstraintLayout root holding three TextViews,
 * tvContent, tvMembershipNumber and tvTermOfValidity. inflate builds the view tree and hands it to
 * bind, which looks up the three ids in declaration order and throws at the first one that yields
 * null. A returned instance therefore has no null child, and its final fields never change.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ViewMembershipCertificateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMembershipNumber;

  @NonNull
  public final TextView tvTermOfValidity;

  private ViewMembershipCertificateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvMembershipNumber,
      @NonNull TextView tvTermOfValidity) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMembershipNumber = tvMembershipNumber;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout params only. When attachToParent is true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_membership_certificate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipCertificateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the error path can name it.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewFinder.findViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMembershipNumber;
      TextView tvMembershipNumber = (TextView) ViewFinder.findViewById(rootView, id);
      if (tvMembershipNumber == null) {
        break missingId;
      }

      id = R.id.tvTermOfValidity;
      TextView tvTermOfValidity = (TextView) ViewFinder.findViewById(rootView, id);
      if (tvTermOfValidity == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another class fails with
      // ClassCastException only after all three lookups have succeeded.
      return new ViewMembershipCertificateLayoutBinding((ConstraintLayout) rootView, tvContent,
          tvMembershipNumber, tvTermOfValidity);
    }
    // If tvContent is found but tvMembershipNumber is not, id still holds tvMembershipNumber, so
    // the message names it. tvTermOfValidity is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
