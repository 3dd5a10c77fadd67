/*
 * Binds the organization login fragment's seven child views: account and password inputs, the
 * agreement checkbox and its text, the login button, and the password-login and forgot-password
 * texts. inflate inflates fragment_organization_login without attaching, adds it to the parent
 * when asked, and passes the root to bind. bind fetches the seven views in order inside a labelled
 * block. On the first missing one it breaks out with that view's id and throws a
 * NullPointerException carrying its resource name.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

/** Typed handles to the views of the fragment_organization_login layout. */
public final class FragmentOrganizationLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ClearEditText etAccount;
  @NonNull
  public final ClearEditText etPassword;
  @NonNull
  public final CheckBox rbSelect;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final RoundTextView btnLogin;
  @NonNull
  public final TextView tvPasswordLogin;
  @NonNull
  public final TextView tvForgotPassword;

  private FragmentOrganizationLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText etAccount, @NonNull ClearEditText etPassword, @NonNull CheckBox rbSelect, @NonNull TextView tvAgreement, @NonNull RoundTextView btnLogin, @NonNull TextView tvPasswordLogin, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.rbSelect = rbSelect;
    this.tvAgreement = tvAgreement;
    this.btnLogin = btnLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(LayoutIds.fragment_organization_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationLoginBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, read by the throw after the block when a view is missing.
    int id;
    // Breaking out of this block is the only way to reach the throw; a full pass returns from
    // inside it.
    missingId: {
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
      id = ViewIds.rbSelect;
      // The field and the lookup are typed CheckBox, so the layout's rbSelect view must be a
      // CheckBox.
      CheckBox rbSelect = ViewFinder.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }
      id = ViewIds.tvAgreement;
      TextView tvAgreement = ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = ViewIds.btnLogin;
      RoundTextView btnLogin = ViewFinder.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = ViewIds.tvPasswordLogin;
      TextView tvPasswordLogin = ViewFinder.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }
      id = ViewIds.tvForgotPassword;
      TextView tvForgotPassword = ViewFinder.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }
      // Only reached after all seven views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentOrganizationLoginBinding((ConstraintLayout) rootView, etAccount, etPassword, rbSelect, tvAgreement, btnLogin, tvPasswordLogin, tvForgotPassword);
    }
    // For example, a layout lacking tvForgotPassword has passed the first six checks and reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
