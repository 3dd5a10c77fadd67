/*
 * Gives typed access to the four child views of the activity_membership_pay_status layout under a
 * ConstraintLayout root. Both inflate methods and a direct call to bind lead to bind, which finds
 * each view by id, casts it and only then builds the binding. A missing view ends binding with a
 * NullPointerException naming that view's id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityMembershipPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final RoundTextView tvButton;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final TextView tvPayStatus;

  private ActivityMembershipPayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayStatus, @NonNull RoundTextView tvButton,
      @NonNull TextView tvPayContent, @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.ivPayStatus = ivPayStatus;
    this.tvButton = tvButton;
    this.tvPayContent = tvPayContent;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that inflate returns the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_membership_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipPayStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The ids here are in snake case while the fields use camel case: iv_pay_status maps to
      // ivPayStatus, tv_button to tvButton.
      id = R.id.iv_pay_status;
      ImageView ivPayStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_button;
      // The view under tv_button must be a RoundTextView; any other class makes this cast throw
      // ClassCastException.
      RoundTextView tvButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView tvPayContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new ActivityMembershipPayStatusBinding((ConstraintLayout) rootView, ivPayStatus,
          tvButton, tvPayContent, tvPayStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still names the first view not found, for example R.id.tv_pay_content when only the first
    // two lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
