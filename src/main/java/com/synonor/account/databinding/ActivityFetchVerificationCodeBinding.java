/*
 * Connects the verification-code activity layout to typed fields. The inflate methods build the
 * tree from LayoutIds.activity_fetch_verification_code and pass it to bind. bind looks up eight
 * children, including ClearEditText, RoundConstraintLayout and FragmentContainerView instances,
 * and passes them with the root to the private constructor. The lookups run in the order the
 * fields are declared, and the first one that returns null ends the sequence with an error naming
 * that id. A returned binding therefore holds a non-null reference for every field.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ActivityFetchVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSendAuthCode;

  @NonNull
  public final RoundTextView btnNextStep;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etAuthCode;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final RoundConstraintLayout roundEtAccount;

  @NonNull
  public final RoundConstraintLayout roundEtAuthCode;

  @NonNull
  public final TextView tvPasswordAuthTitle;

  /**
   * Private, so only bind builds instances, and only after every argument has passed its null
   * check.
   */
  private ActivityFetchVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSendAuthCode, @NonNull RoundTextView btnNextStep,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etAuthCode,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull RoundConstraintLayout roundEtAccount, @NonNull RoundConstraintLayout roundEtAuthCode,
      @NonNull TextView tvPasswordAuthTitle) {
    this.rootView = rootView;
    this.btSendAuthCode = btSendAuthCode;
    this.btnNextStep = btnNextStep;
    this.etAccount = etAccount;
    this.etAuthCode = etAuthCode;
    this.fragmentContainerView = fragmentContainerView;
    this.roundEtAccount = roundEtAccount;
    this.roundEtAuthCode = roundEtAuthCode;
    this.tvPasswordAuthTitle = tvPasswordAuthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetchVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params; the
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.activity_fetch_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetchVerificationCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Leaving this block early skips the constructor call, so a partly found layout never produces
    // a binding.
    missingId: {
      id = ViewIds.bt_send_auth_code;
      TextView btSendAuthCode = ViewFinder.findChildViewById(rootView, id);
      if (btSendAuthCode == null) {
        break missingId;
      }

      id = ViewIds.btn_next_step;
      RoundTextView btnNextStep = ViewFinder.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = ViewIds.et_account;
      ClearEditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = ViewIds.et_auth_code;
      ClearEditText etAuthCode = ViewFinder.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = ViewIds.fragment_container_view;
      // The container is found and checked like any other view; bind does nothing with fragments,
      // it only confirms the view exists.
      FragmentContainerView fragmentContainerView = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.round_et_account;
      RoundConstraintLayout roundEtAccount = ViewFinder.findChildViewById(rootView, id);
      if (roundEtAccount == null) {
        break missingId;
      }

      id = ViewIds.round_et_auth_code;
      RoundConstraintLayout roundEtAuthCode = ViewFinder.findChildViewById(rootView, id);
      if (roundEtAuthCode == null) {
        break missingId;
      }

      id = ViewIds.tv_password_auth_title;
      TextView tvPasswordAuthTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvPasswordAuthTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root type throws
      // ClassCastException, not the missing-view error.
      return new ActivityFetchVerificationCodeBinding((ConstraintLayout) rootView, btSendAuthCode,
          btnNextStep, etAccount, etAuthCode, fragmentContainerView, roundEtAccount,
          roundEtAuthCode, tvPasswordAuthTitle);
    }
    // id holds the first id whose lookup failed; getResourceName turns it into a readable name and
    // throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
