/*
 * Gives typed access to the activity_membership_payment layout, a ConstraintLayout root holding
 * one FragmentContainerView. Inflating or binding an existing root both end in bind, which looks
 * up that single view and throws if it is missing.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMembershipPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child view this binding exposes; bind refuses to create the binding without it.
   */
  @NonNull
  public final FragmentContainerView containerPayment;

  private ActivityMembershipPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerPayment) {
    this.rootView = rootView;
    this.containerPayment = containerPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_membership_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing so that its id can be reported.
    int id;
    missingId: {
      // The id container_payment maps to the camel-case field containerPayment.
      id = R.id.container_payment;
      FragmentContainerView containerPayment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though the container was found.
      return new ActivityMembershipPaymentBinding((ConstraintLayout) rootView, containerPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
