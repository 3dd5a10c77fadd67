/*
 * Gives typed access to the dialog_fragment_course_free layout, whose ConstraintLayout root holds
 * a close ImageView, a content TextView and a RoundTextView. Either inflate overload inflates the
 * layout unattached, adds it to the parent only on request, and calls bind. bind finds iv_close,
 * tv_content and tv_continue_add in order and throws naming the first that is absent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class DialogFragmentCourseFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvContinueAdd;

  private DialogFragmentCourseFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull RoundTextView tvContinueAdd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvContinueAdd = tvContinueAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not applied; when a parent is known,
   * the three-argument form keeps them.
   */
  @NonNull
  public static DialogFragmentCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogFragmentCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_course_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCourseFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_close is also looked up in activity_webview. R.id values are shared across the app's
      // layouts, so each binding finds it only by searching within its own root.
      id = R.id.iv_close;
      ImageView ivClose = ViewFinder.find(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue_add;
      RoundTextView tvContinueAdd = ViewFinder.find(rootView, id);
      if (tvContinueAdd == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new DialogFragmentCourseFreeBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvContinueAdd);
    }
    // For example, with iv_close and tv_content present but tv_continue_add absent, id holds
    // R.id.tv_continue_add and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
