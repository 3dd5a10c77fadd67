/*
 * Wraps item_course_athlete, whose root is a LinearLayout, and exposes two ImageViews, two
 * TextViews, a CustomFitViewTextView and a plain placeholder View. inflate builds the tree,
 * optionally adds it to the parent, and passes the root to bind. bind finds the six children in
 * order and fails on the first one that is absent, with a NullPointerException naming its ID.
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

public final class ItemCourseAthleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCourseAthlete;

  @NonNull
  public final ImageView ivCourseAthleteModify;

  @NonNull
  public final TextView tvCourseAthleteIdCard;

  @NonNull
  public final TextView tvCourseAthleteName;

  @NonNull
  public final CustomFitViewTextView tvCourseOwnExpense;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so every instance comes from bind with all six children already resolved.
   */
  private ItemCourseAthleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbCourseAthlete, @NonNull ImageView ivCourseAthleteModify,
      @NonNull TextView tvCourseAthleteIdCard, @NonNull TextView tvCourseAthleteName,
      @NonNull CustomFitViewTextView tvCourseOwnExpense, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.cbCourseAthlete = cbCourseAthlete;
    this.ivCourseAthleteModify = ivCourseAthleteModify;
    this.tvCourseAthleteIdCard = tvCourseAthleteIdCard;
    this.tvCourseAthleteName = tvCourseAthleteName;
    this.tvCourseOwnExpense = tvCourseOwnExpense;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The addView call below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAthleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_course_athlete;
      // Typed as ImageView, so the layout element with this ID must be an ImageView or a subclass
      // of it.
      ImageView cbCourseAthlete = (ImageView) ViewFinder.find(rootView, R.id.cb_course_athlete);
      if (cbCourseAthlete == null) {
        break missingId;
      }

      id = R.id.iv_course_athlete_modify;
      ImageView ivCourseAthleteModify = (ImageView) ViewFinder.find(rootView, R.id.iv_course_athlete_modify);
      if (ivCourseAthleteModify == null) {
        break missingId;
      }

      id = R.id.tv_course_athlete_id_card;
      TextView tvCourseAthleteIdCard = (TextView) ViewFinder.find(rootView, R.id.tv_course_athlete_id_card);
      if (tvCourseAthleteIdCard == null) {
        break missingId;
      }

      id = R.id.tv_course_athlete_name;
      TextView tvCourseAthleteName = (TextView) ViewFinder.find(rootView, R.id.tv_course_athlete_name);
      if (tvCourseAthleteName == null) {
        break missingId;
      }

      id = R.id.tv_course_own_expense;
      // Requires the app's CustomFitViewTextView at this ID. The IDs tv_course_own_expense and
      // view_placeholder are also looked up by the coach item binding.
      CustomFitViewTextView tvCourseOwnExpense = (CustomFitViewTextView) ViewFinder.find(rootView, R.id.tv_course_own_expense);
      if (tvCourseOwnExpense == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // An untyped lookup: any view with this ID passes, and only a null result fails.
      View viewPlaceholder = ViewFinder.find(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, so changing the layout's root type breaks
      // binding here.
      return new ItemCourseAthleteBinding((LinearLayout) rootView, cbCourseAthlete,
          ivCourseAthleteModify, tvCourseAthleteIdCard, tvCourseAthleteName, tvCourseOwnExpense,
          viewPlaceholder);
    }
    // Reached only when a lookup returned null. id then names that view, for example the name for
    // R.id.view_placeholder if only the placeholder is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
