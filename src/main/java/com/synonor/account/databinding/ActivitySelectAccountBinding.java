/*
 * Connects the select-account activity layout to two RoundTextView fields. inflate builds the tree
 * from LayoutIds.activity_select_account and calls bind. bind looks up both views by id and passes
 * them, with the root, to the private constructor, or throws a NullPointerException naming the
 * first missing id.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ActivitySelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView loginEnterprise;

  @NonNull
  public final RoundTextView loginPersonal;

  /**
   * Reached only from bind, after both views have passed their null checks.
   */
  private ActivitySelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView loginEnterprise, @NonNull RoundTextView loginPersonal) {
    this.rootView = rootView;
    this.loginEnterprise = loginEnterprise;
    this.loginPersonal = loginPersonal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // If login_enterprise is missing, login_personal is never looked up, and the error names
    // login_enterprise.
    missingId: {
      id = ViewIds.login_enterprise;
      RoundTextView loginEnterprise = ViewFinder.findChildViewById(rootView, id);
      if (loginEnterprise == null) {
        break missingId;
      }

      id = ViewIds.login_personal;
      RoundTextView loginPersonal = ViewFinder.findChildViewById(rootView, id);
      if (loginPersonal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySelectAccountBinding((ConstraintLayout) rootView, loginEnterprise,
          loginPersonal);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
