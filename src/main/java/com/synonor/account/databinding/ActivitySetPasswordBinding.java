/*
 * Gives the set-password screen typed access to seven child views: its title, the
 * personal/organization radio group and its two buttons, the new-password field with its rounded
 * frame, and the complete button. inflate always inflates the layout unattached, adds it to the
 * parent if asked, and hands the root to bind. bind looks up each view by id in a fixed order and
 * throws on the first one missing, so a binding it returns holds all seven views.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

/** Typed handles to the views of the activity_set_password layout. */
public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView tvSetPasswordTitle;
  @NonNull
  public final RadioGroup rgAccountType;
  @NonNull
  public final RadioButton rbPersonal;
  @NonNull
  public final RadioButton rbOrganization;
  @NonNull
  public final RoundConstraintLayout roundEtNewPassword;
  @NonNull
  public final ClearEditText etNewPassword;
  @NonNull
  public final RoundTextView btnComplete;

  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSetPasswordTitle, @NonNull RadioGroup rgAccountType, @NonNull RadioButton rbPersonal, @NonNull RadioButton rbOrganization, @NonNull RoundConstraintLayout roundEtNewPassword, @NonNull ClearEditText etNewPassword, @NonNull RoundTextView btnComplete) {
    this.rootView = rootView;
    this.tvSetPasswordTitle = tvSetPasswordTitle;
    this.rgAccountType = rgAccountType;
    this.rbPersonal = rbPersonal;
    this.rbOrganization = rbOrganization;
    this.roundEtNewPassword = roundEtNewPassword;
    this.etNewPassword = etNewPassword;
    this.btnComplete = btnComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent gives only layout params; attaching happens once, just
    // below.
    View root = inflater.inflate(LayoutIds.activity_set_password, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent, or this line
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails, the code after the labelled block
    // uses it to report which view was missing.
    int id;
    // Any missing view breaks out of this labelled block. That skips the constructor call and
    // falls through to the throw.
    missingId: {
      id = ViewIds.tvSetPasswordTitle;
      TextView tvSetPasswordTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvSetPasswordTitle == null) {
        // id still holds ViewIds.tvSetPasswordTitle here, so that is the name reported.
        break missingId;
      }
      id = ViewIds.rgAccountType;
      RadioGroup rgAccountType = ViewFinder.findChildViewById(rootView, id);
      if (rgAccountType == null) {
        break missingId;
      }
      id = ViewIds.rbPersonal;
      RadioButton rbPersonal = ViewFinder.findChildViewById(rootView, id);
      if (rbPersonal == null) {
        break missingId;
      }
      id = ViewIds.rbOrganization;
      RadioButton rbOrganization = ViewFinder.findChildViewById(rootView, id);
      if (rbOrganization == null) {
        break missingId;
      }
      id = ViewIds.roundEtNewPassword;
      RoundConstraintLayout roundEtNewPassword = ViewFinder.findChildViewById(rootView, id);
      if (roundEtNewPassword == null) {
        break missingId;
      }
      id = ViewIds.etNewPassword;
      ClearEditText etNewPassword = ViewFinder.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }
      id = ViewIds.btnComplete;
      RoundTextView btnComplete = ViewFinder.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The root is cast to ConstraintLayout, so a
      // layout with another root type fails here with ClassCastException.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, tvSetPasswordTitle, rgAccountType, rbPersonal, rbOrganization, roundEtNewPassword, etNewPassword, btnComplete);
    }
    // Turns the failing id into its full package:id/name resource name. For example, a layout
    // without the complete button reports btnComplete's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, in line with the non-null mark on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
