/*
 * Wraps item_course_coach, a LinearLayout row with two ImageViews, two TextViews, a
 * CustomFitViewTextView and an untyped placeholder View. Callers get a binding either by inflating
 * the layout or by passing an existing root to bind. Both routes run the same ordered lookup of
 * the six children, and the first child that is missing aborts the bind with its resource name.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.CustomFitViewTextView;

import views.ViewFinder;

public final class ItemCourseCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCourseCoach;

  @NonNull
  public final ImageView ivCourseCoachModify;

  @NonNull
  public final TextView tvCourseCoachIdCard;

  @NonNull
  public final TextView tvCourseCoachName;

  @NonNull
  public final CustomFitViewTextView tvCourseOwnExpense;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Only bind calls this, after every lookup has succeeded, so the fields are never null.
   */
  private ItemCourseCoachBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbCourseCoach,
      @NonNull ImageView ivCourseCoachModify, @NonNull TextView tvCourseCoachIdCard,
      @NonNull TextView tvCourseCoachName, @NonNull CustomFitViewTextView tvCourseOwnExpense,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.cbCourseCoach = cbCourseCoach;
    this.ivCourseCoachModify = ivCourseCoachModify;
    this.tvCourseCoachIdCard = tvCourseCoachIdCard;
    this.tvCourseCoachName = tvCourseCoachName;
    this.tvCourseOwnExpense = tvCourseOwnExpense;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose. When attachToParent is set, the next step adds the root to the
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_course_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCoachBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the return and lands on the throw below, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.cb_course_coach;
      // Each cast fixes the widget type the layout must provide at that ID; a different type
      // throws ClassCastException.
      ImageView cbCourseCoach = (ImageView) ViewFinder.find(rootView, R.id.cb_course_coach);
      if (cbCourseCoach == null) {
        break missingId;
      }

      id = R.id.iv_course_coach_modify;
      ImageView ivCourseCoachModify = (ImageView) ViewFinder.find(rootView, R.id.iv_course_coach_modify);
      if (ivCourseCoachModify == null) {
        break missingId;
      }

      id = R.id.tv_course_coach_id_card;
      TextView tvCourseCoachIdCard = (TextView) ViewFinder.find(rootView, R.id.tv_course_coach_id_card);
      if (tvCourseCoachIdCard == null) {
        break missingId;
      }

      id = R.id.tv_course_coach_name;
      TextView tvCourseCoachName = (TextView) ViewFinder.find(rootView, R.id.tv_course_coach_name);
      if (tvCourseCoachName == null) {
        break missingId;
      }

      id = R.id.tv_course_own_expense;
      // Needs the app's CustomFitViewTextView here, the same type and ID as in the athlete item
      // binding.
      CustomFitViewTextView tvCourseOwnExpense = (CustomFitViewTextView) ViewFinder.find(rootView, R.id.tv_course_own_expense);
      if (tvCourseOwnExpense == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // Accepted as a plain View, so its type in the layout can change freely.
      View viewPlaceholder = ViewFinder.find(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means the layout's root must stay a LinearLayout.
      return new ItemCourseCoachBinding((LinearLayout) rootView, cbCourseCoach, ivCourseCoachModify,
          tvCourseCoachIdCard, tvCourseCoachName, tvCourseOwnExpense, viewPlaceholder);
    }
    // Example: if tv_course_coach_name is absent, the first three lookups succeed, and the message
    // carries that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
