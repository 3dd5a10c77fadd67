/*
 * Connects the account-binding activity layout to typed fields. The inflate methods build the view
 * tree from LayoutIds.activity_account_binding and pass it to bind. bind looks up eight child
 * views by id in a fixed order and hands them, with the root, to the private constructor. The
 * first lookup that returns null stops the sequence, and its id is reported in a
 * NullPointerException. A bind that succeeds gives an object whose fields are all non-null and set
 * once.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ActivityAccountBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhoneBinding;

  @NonNull
  public final TextView tvPhoneBindingPrompt;

  @NonNull
  public final TextView tvPhonePrompt;

  @NonNull
  public final RoundTextView tvReplace;

  @NonNull
  public final TextView tvThreeBindingPrompt;

  @NonNull
  public final TextView tvWxBindingDes;

  @NonNull
  public final RoundTextView tvWxBindingState;

  @NonNull
  public final TextView tvWxPrompt;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityAccountBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhoneBinding, @NonNull TextView tvPhoneBindingPrompt,
      @NonNull TextView tvPhonePrompt, @NonNull RoundTextView tvReplace,
      @NonNull TextView tvThreeBindingPrompt, @NonNull TextView tvWxBindingDes,
      @NonNull RoundTextView tvWxBindingState, @NonNull TextView tvWxPrompt) {
    this.rootView = rootView;
    this.tvPhoneBinding = tvPhoneBinding;
    this.tvPhoneBindingPrompt = tvPhoneBindingPrompt;
    this.tvPhonePrompt = tvPhonePrompt;
    this.tvReplace = tvReplace;
    this.tvThreeBindingPrompt = tvThreeBindingPrompt;
    this.tvWxBindingDes = tvWxBindingDes;
    this.tvWxBindingState = tvWxBindingState;
    this.tvWxPrompt = tvWxPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive the root's layout
    // params from it, while attaching is left to the check below; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_account_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; if
    // tv_replace and tv_wx_prompt were both absent, only tv_replace would be named.
    missingId: {
      id = ViewIds.tv_phone_binding;
      TextView tvPhoneBinding = ViewFinder.findChildViewById(rootView, id);
      if (tvPhoneBinding == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_binding_prompt;
      TextView tvPhoneBindingPrompt = ViewFinder.findChildViewById(rootView, id);
      if (tvPhoneBindingPrompt == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_prompt;
      TextView tvPhonePrompt = ViewFinder.findChildViewById(rootView, id);
      if (tvPhonePrompt == null) {
        break missingId;
      }

      id = ViewIds.tv_replace;
      RoundTextView tvReplace = ViewFinder.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = ViewIds.tv_three_binding_prompt;
      TextView tvThreeBindingPrompt = ViewFinder.findChildViewById(rootView, id);
      if (tvThreeBindingPrompt == null) {
        break missingId;
      }

      id = ViewIds.tv_wx_binding_des;
      TextView tvWxBindingDes = ViewFinder.findChildViewById(rootView, id);
      if (tvWxBindingDes == null) {
        break missingId;
      }

      id = ViewIds.tv_wx_binding_state;
      RoundTextView tvWxBindingState = ViewFinder.findChildViewById(rootView, id);
      if (tvWxBindingState == null) {
        break missingId;
      }

      id = ViewIds.tv_wx_prompt;
      TextView tvWxPrompt = ViewFinder.findChildViewById(rootView, id);
      if (tvWxPrompt == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityAccountBindingBinding((ConstraintLayout) rootView, tvPhoneBinding,
          tvPhoneBindingPrompt, tvPhonePrompt, tvReplace, tvThreeBindingPrompt, tvWxBindingDes,
          tvWxBindingState, tvWxPrompt);
    }
    // Converts the numeric id to its resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
