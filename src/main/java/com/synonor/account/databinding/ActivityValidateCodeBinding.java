/*
 * Binds the verification-code screen: its title and description texts, the code input, the login
 * button, the resend text and a fragment container. Callers go through inflate, which calls bind,
 * or call bind on a root inflated elsewhere. bind looks up the six child views in a fixed order
 * inside a labelled block. The first null lookup leaves the block with its id kept and ends in a
 * NullPointerException naming that view, so a returned binding never holds a null view.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import androidx.fragment.app.FragmentContainerView;
import com.synonor.common.widget.view.widget.RoundTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

/** Typed handles to the views of the activity_validate_code layout. */
public final class ActivityValidateCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView loginFetchCodeTitle;
  @NonNull
  public final TextView loginFetchCodeDes;
  @NonNull
  public final EditText tvInputValidate;
  @NonNull
  public final RoundTextView btnLogin;
  @NonNull
  public final TextView btRetrySend;
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityValidateCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginFetchCodeTitle, @NonNull TextView loginFetchCodeDes, @NonNull EditText tvInputValidate, @NonNull RoundTextView btnLogin, @NonNull TextView btRetrySend, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.loginFetchCodeTitle = loginFetchCodeTitle;
    this.loginFetchCodeDes = loginFetchCodeDes;
    this.tvInputValidate = tvInputValidate;
    this.btnLogin = btnLogin;
    this.btRetrySend = btRetrySend;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_validate_code, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateCodeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id for the error path after the block.
    int id;
    missingId: {
      id = ViewIds.loginFetchCodeTitle;
      TextView loginFetchCodeTitle = ViewFinder.findChildViewById(rootView, id);
      if (loginFetchCodeTitle == null) {
        break missingId;
      }
      id = ViewIds.loginFetchCodeDes;
      TextView loginFetchCodeDes = ViewFinder.findChildViewById(rootView, id);
      if (loginFetchCodeDes == null) {
        break missingId;
      }
      id = ViewIds.tvInputValidate;
      // The field is typed EditText, so the layout's view with this id must be an EditText.
      EditText tvInputValidate = ViewFinder.findChildViewById(rootView, id);
      if (tvInputValidate == null) {
        break missingId;
      }
      id = ViewIds.btnLogin;
      RoundTextView btnLogin = ViewFinder.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = ViewIds.btRetrySend;
      TextView btRetrySend = ViewFinder.findChildViewById(rootView, id);
      if (btRetrySend == null) {
        break missingId;
      }
      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }
      // All six lookups succeeded; the constructor stores them, with the root cast to
      // ConstraintLayout.
      return new ActivityValidateCodeBinding((ConstraintLayout) rootView, loginFetchCodeTitle, loginFetchCodeDes, tvInputValidate, btnLogin, btRetrySend, fragmentContainerView);
    }
    // getResourceName gives the full package:id/name form that is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
