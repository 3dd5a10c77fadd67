/*
 * Binds the SMS code login layout to typed fields for its nine child views plus the root.
 * Instances come only from bind, reached directly or through either inflate overload after
 * inflation. bind checks each view in constructor order and stops at the first missing one,
 * throwing a NullPointerException that names its resource, so a returned binding has every field
 * non-null.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;

import res.ViewIds;
import res.LayoutIds;
import views.ViewFinder;

/**
 * 验证码登录
 */
public final class FragmentSmsLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etAccount;

  /**
   * A FragmentContainerView is a FrameLayout meant to host fragments; this binding exposes only
   * the container, not any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final RoundConstraintLayout inputView;

  /**
   * Uses the view id login_agreement, the same id the password login binding maps to its own
   * loginAgreement field.
   */
  @NonNull
  public final ConstraintLayout loginAgreement;

  @NonNull
  public final TextView loginDes;

  @NonNull
  public final TextView loginSmsTitle;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private; bind has checked every argument for null before this runs.
   */
  private FragmentSmsLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etAccount, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull RoundConstraintLayout inputView, @NonNull ConstraintLayout loginAgreement,
      @NonNull TextView loginDes, @NonNull TextView loginSmsTitle, @NonNull CheckBox rbSelect,
      @NonNull TextView tvAgreement, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.fragmentContainerView = fragmentContainerView;
    this.inputView = inputView;
    this.loginAgreement = loginAgreement;
    this.loginDes = loginDes;
    this.loginSmsTitle = loginSmsTitle;
    this.rbSelect = rbSelect;
    this.tvAgreement = tvAgreement;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters for that
    // container while still returning the root itself, which bind requires; attaching then happens
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id set to the view that failed; for
    // example, if etAccount is found but fragmentContainerView is not, the message names the
    // fragmentContainerView resource.
    missingId: {
      id = ViewIds.etAccount;
      ClearEditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.inputView;
      RoundConstraintLayout inputView = ViewFinder.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = ViewIds.login_agreement;
      ConstraintLayout loginAgreement = ViewFinder.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = ViewIds.loginDes;
      TextView loginDes = ViewFinder.findChildViewById(rootView, id);
      if (loginDes == null) {
        break missingId;
      }

      id = ViewIds.loginSmsTitle;
      TextView loginSmsTitle = ViewFinder.findChildViewById(rootView, id);
      if (loginSmsTitle == null) {
        break missingId;
      }

      id = ViewIds.rbSelect;
      CheckBox rbSelect = ViewFinder.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = ViewIds.tvAgreement;
      TextView tvAgreement = ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tvRegion;
      TextView tvRegion = ViewFinder.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentSmsLoginBinding((ConstraintLayout) rootView, etAccount,
          fragmentContainerView, inputView, loginAgreement, loginDes, loginSmsTitle, rbSelect,
          tvAgreement, tvRegion);
    }
    // Resolves the id to its full resource name for the message; an id the resources cannot
    // resolve raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
