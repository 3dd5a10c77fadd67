/*
 * Binds one item_all_course row: a ConstraintLayout holding a RoundedImageView, a RoundTextView
 * and four text views. inflate builds the view tree and passes its root to bind. bind resolves the
 * six children by id, in the order the fields are declared, and returns them as public final
 * fields for the caller to fill with data.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemAllCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCourse;

  @NonNull
  public final RoundTextView tvCourseCity;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvEndDays;

  private ItemAllCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCourse, @NonNull RoundTextView tvCourseCity,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseStatus,
      @NonNull TextView tvCourseTime, @NonNull TextView tvEndDays) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.tvCourseCity = tvCourseCity;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
    this.tvCourseTime = tvCourseTime;
    this.tvEndDays = tvEndDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ size attributes get no LayoutParams. The
    // three-argument form, given the list as parent with attachToParent false, keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.item_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCourseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups stop at the first miss. For example, if iv_course, tv_course_city and tv_course_name
    // resolve but tv_course_status does not, id holds R.id.tv_course_status at the break,
    // tv_course_time and tv_end_days are skipped, and the message ends with that id's full
    // resource name.
    missingId: {
      id = R.id.iv_course;
      RoundedImageView ivCourse = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_city;
      RoundTextView tvCourseCity = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCourseCity == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      TextView tvCourseStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_end_days;
      TextView tvEndDays = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEndDays == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another class fails with a
      // ClassCastException only after every child has been found.
      return new ItemAllCourseBinding((ConstraintLayout) rootView, ivCourse, tvCourseCity,
          tvCourseName, tvCourseStatus, tvCourseTime, tvEndDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
