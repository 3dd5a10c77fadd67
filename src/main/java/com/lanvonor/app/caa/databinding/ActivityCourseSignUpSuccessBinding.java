/*
 * Binds the sign-up success layout, a ConstraintLayout root with one required ImageView, and
 * throws naming iv_success if that view cannot be found.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivityCourseSignUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  private ActivityCourseSignUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to the parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static ActivityCourseSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSignUpSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block exits early only when iv_success is missing, so the thrown
    // message can only name iv_success.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = (ImageView) ViewFinder.find(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, because any other root class fails this cast with
      // ClassCastException.
      return new ActivityCourseSignUpSuccessBinding((ConstraintLayout) rootView, ivSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
