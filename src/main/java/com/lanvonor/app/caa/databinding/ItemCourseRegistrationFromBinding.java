/*
 * Wraps item_course_registration_from, a ConstraintLayout with one required ImageView. inflate
 * creates the root, attaches it to the parent only on request, and calls bind. bind fetches the
 * image by ID and either returns a binding or throws a NullPointerException naming the missing ID.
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

public final class ItemCourseRegistrationFromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRegistrationFrom;

  private ItemCourseRegistrationFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRegistrationFrom) {
    this.rootView = rootView;
    this.ivRegistrationFrom = ivRegistrationFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRegistrationFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRegistrationFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params here; the attach, if wanted, is done next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_registration_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRegistrationFromBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_registration_from;
      // The element with this ID must be an ImageView or a subclass, or the cast throws.
      ImageView ivRegistrationFrom = (ImageView) ViewFinder.find(rootView, R.id.iv_registration_from);
      if (ivRegistrationFrom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemCourseRegistrationFromBinding((ConstraintLayout) rootView, ivRegistrationFrom);
    }
    // The only way here is the break above, so id is R.id.iv_registration_from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
