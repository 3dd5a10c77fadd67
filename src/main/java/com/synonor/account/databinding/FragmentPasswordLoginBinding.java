/*
 * Holds typed references to the views of the password login layout, so callers reach them without
 * repeated id lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or by calling bind on a view that is already inflated. bind
 * looks up all fourteen child views in a fixed order and builds the object only when each one is
 * found, so every public field is non-null after construction. The first absent view stops binding
 * with a NullPointerException naming that view's resource.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;

import res.ViewIds;
import res.LayoutIds;
import views.ViewFinder;

/**
 * 密码登录
 */
public final class FragmentPasswordLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed against the edge of a group of referenced views;
   * it is still bound like any other view and must be present in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final RoundConstraintLayout inputPasswordView;

  @NonNull
  public final RoundConstraintLayout inputPhoneView;

  @NonNull
  public final ConstraintLayout loginAgreement;

  @NonNull
  public final TextView loginPasswordTitle;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCreditCodeLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; all fields are final and assigned once here.
   */
  private FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RoundTextView btnLogin, @NonNull ClearEditText etAccount,
      @NonNull ClearEditText etPassword, @NonNull RoundConstraintLayout inputPasswordView,
      @NonNull RoundConstraintLayout inputPhoneView, @NonNull ConstraintLayout loginAgreement,
      @NonNull TextView loginPasswordTitle, @NonNull CheckBox rbSelect,
      @NonNull TextView tvAgreement, @NonNull TextView tvCreditCodeLogin,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvKey, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.inputPasswordView = inputPasswordView;
    this.inputPhoneView = inputPhoneView;
    this.loginAgreement = loginAgreement;
    this.loginPasswordTitle = loginPasswordTitle;
    this.rbSelect = rbSelect;
    this.tvAgreement = tvAgreement;
    this.tvCreditCodeLogin = tvCreditCodeLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvKey = tvKey;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters for that container, while attachToRoot
    // false makes inflate return the layout root rather than the parent, which is what bind needs;
    // attaching is done separately by addView below.
    View root = inflater.inflate(LayoutIds.fragment_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so after a break id still holds the id
    // that failed; the block cannot be left by falling off its end because its last statement
    // returns.
    missingId: {
      id = ViewIds.barrier;
      // Lookups run in the order of the constructor parameters; if several views are missing, only
      // the first in this order is reported.
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.btnLogin;
      RoundTextView btnLogin = ViewFinder.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.etAccount;
      ClearEditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = ViewIds.etPassword;
      ClearEditText etPassword = ViewFinder.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.inputPasswordView;
      RoundConstraintLayout inputPasswordView = ViewFinder.findChildViewById(rootView, id);
      if (inputPasswordView == null) {
        break missingId;
      }

      id = ViewIds.inputPhoneView;
      RoundConstraintLayout inputPhoneView = ViewFinder.findChildViewById(rootView, id);
      if (inputPhoneView == null) {
        break missingId;
      }

      id = ViewIds.login_agreement;
      ConstraintLayout loginAgreement = ViewFinder.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = ViewIds.loginPasswordTitle;
      TextView loginPasswordTitle = ViewFinder.findChildViewById(rootView, id);
      if (loginPasswordTitle == null) {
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

      id = ViewIds.tvCreditCodeLogin;
      TextView tvCreditCodeLogin = ViewFinder.findChildViewById(rootView, id);
      if (tvCreditCodeLogin == null) {
        break missingId;
      }

      id = ViewIds.tvForgotPassword;
      TextView tvForgotPassword = ViewFinder.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = ViewIds.tvKey;
      TextView tvKey = ViewFinder.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = ViewIds.tvRegion;
      TextView tvRegion = ViewFinder.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, barrier, btnLogin,
          etAccount, etPassword, inputPasswordView, inputPhoneView, loginAgreement,
          loginPasswordTitle, rbSelect, tvAgreement, tvCreditCodeLogin, tvForgotPassword, tvKey,
          tvRegion);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
