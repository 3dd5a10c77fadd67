/*
 * Gives typed access to the dialog_bind_phone layout: a RoundConstraintLayout root holding a
 * title, a message and two RoundTextView buttons. The inflate overloads build the tree and call
 * bind. bind looks up tv_cancel, tv_message, tv_ok and tv_title in that order and throws with the
 * resource name of the first absent id, so a returned binding always has all four views.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * tvCancel and tvOk are typed as RoundTextView while the title and message are plain TextView,
   * so the two buttons expose the library widget's own API to callers.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvCancel and tvOk share a type, and so do tvMessage and tvTitle, so the compiler would not
   * catch a swapped pair; bind passes them in this parameter order.
   */
  private DialogBindPhoneBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvMessage, @NonNull RoundTextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   * Inflation itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewFinder.find(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewFinder.find(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = ViewFinder.find(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException after all
      // four lookups.
      return new DialogBindPhoneBinding((RoundConstraintLayout) rootView, tvCancel, tvMessage, tvOk,
          tvTitle);
    }
    // For example, a layout that has tv_cancel and tv_message but lacks tv_ok stops at the third
    // check, and the message names tv_ok's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
