/*
 * Wraps an already inflated course-detail layout whose root is a NestedScrollView, and holds typed
 * references to thirteen views looked up from it so callers avoid repeated lookups. Both inflate
 * overloads lead into bind. bind looks up each required view by resource ID, stops at the first
 * lookup that yields null, and throws with that ID's resource name. The private constructor is
 * reached only from bind, so an instance exists only after all thirteen lookups have succeeded.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete NestedScrollView
   * type rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and bind rejects a null
   * lookup before constructing, so none of them is null on a constructed binding.
   */
  @NonNull
  public final RoundConstraintLayout clCourseDetailTop;

  @NonNull
  public final FrameLayout flCourseDetailTop;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivOpeningTime;

  @NonNull
  public final ImageView ivRegistrationDeadline;

  @NonNull
  public final ImageView ivRegistrationStarts;

  @NonNull
  public final TextView tvCourseContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvRegistrationDeadlineTime;

  @NonNull
  public final TextView tvRegistrationStartsTime;

  @NonNull
  public final RoundTextView tvSignUp;

  /**
   * Only stores its arguments; it checks nothing because bind has already rejected any null view
   * before calling it.
   */
  private ActivityCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundConstraintLayout clCourseDetailTop, @NonNull FrameLayout flCourseDetailTop,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivOpeningTime,
      @NonNull ImageView ivRegistrationDeadline, @NonNull ImageView ivRegistrationStarts,
      @NonNull TextView tvCourseContent, @NonNull TextView tvCourseName,
      @NonNull TextView tvOpeningTime, @NonNull TextView tvRegistrationDeadlineTime,
      @NonNull TextView tvRegistrationStartsTime, @NonNull RoundTextView tvSignUp) {
    this.rootView = rootView;
    this.clCourseDetailTop = clCourseDetailTop;
    this.flCourseDetailTop = flCourseDetailTop;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivOpeningTime = ivOpeningTime;
    this.ivRegistrationDeadline = ivRegistrationDeadline;
    this.ivRegistrationStarts = ivRegistrationStarts;
    this.tvCourseContent = tvCourseContent;
    this.tvCourseName = tvCourseName;
    this.tvOpeningTime = tvOpeningTime;
    this.tvRegistrationDeadlineTime = tvRegistrationDeadlineTime;
    this.tvRegistrationStartsTime = tvRegistrationStartsTime;
    this.tvSignUp = tvSignUp;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-view
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to any view hierarchy.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the new root is handed to
   * parent.addView.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from that parent, while the actual attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast in the constructor call throws
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was missing without a separate flag.
    missingId: {
      id = R.id.cl_course_detail_top;
      // A view found under this ID but of a different class fails this cast with
      // ClassCastException instead of reaching the missing-view path.
      RoundConstraintLayout clCourseDetailTop = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (clCourseDetailTop == null) {
        break missingId;
      }

      id = R.id.fl_course_detail_top;
      FrameLayout flCourseDetailTop = (FrameLayout) ViewFinder.find(rootView, id);
      if (flCourseDetailTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = (ImageView) ViewFinder.find(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = (ImageView) ViewFinder.find(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_opening_time;
      ImageView ivOpeningTime = (ImageView) ViewFinder.find(rootView, id);
      if (ivOpeningTime == null) {
        break missingId;
      }

      id = R.id.iv_registration_deadline;
      ImageView ivRegistrationDeadline = (ImageView) ViewFinder.find(rootView, id);
      if (ivRegistrationDeadline == null) {
        break missingId;
      }

      id = R.id.iv_registration_starts;
      ImageView ivRegistrationStarts = (ImageView) ViewFinder.find(rootView, id);
      if (ivRegistrationStarts == null) {
        break missingId;
      }

      id = R.id.tv_course_content;
      TextView tvCourseContent = (TextView) ViewFinder.find(rootView, id);
      if (tvCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) ViewFinder.find(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_opening_time;
      TextView tvOpeningTime = (TextView) ViewFinder.find(rootView, id);
      if (tvOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_registration_deadline_time;
      TextView tvRegistrationDeadlineTime = (TextView) ViewFinder.find(rootView, id);
      if (tvRegistrationDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_registration_starts_time;
      TextView tvRegistrationStartsTime = (TextView) ViewFinder.find(rootView, id);
      if (tvRegistrationStartsTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      RoundTextView tvSignUp = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new ActivityCourseDetailBinding((NestedScrollView) rootView, clCourseDetailTop,
          flCourseDetailTop, ivArrow1, ivArrow2, ivOpeningTime, ivRegistrationDeadline,
          ivRegistrationStarts, tvCourseContent, tvCourseName, tvOpeningTime,
          tvRegistrationDeadlineTime, tvRegistrationStartsTime, tvSignUp);
    }
    // Example: if tv_course_name is the first missing view, the earlier lookups succeed, the later
    // ones never run, id still holds R.id.tv_course_name, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
