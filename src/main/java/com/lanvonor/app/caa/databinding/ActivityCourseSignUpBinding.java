/*
 * Binds the course sign-up layout, rooted at a LinearLayout, to typed fields for fourteen views,
 * three of them ViewStub placeholders. Both inflate overloads pass through bind. bind checks the
 * IDs in field order; on the first null lookup it exits a labeled block and throws with that ID's
 * resource name. The stub fields reference the ViewStub objects themselves, so any layout those
 * stubs later inflate is not covered by this binding's fields.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ActivityCourseSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is the class bind casts the incoming root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final, set only by the private constructor, and non-null, because bind
   * throws before construction if any lookup returns null.
   */
  @NonNull
  public final RoundConstraintLayout clAthletes;

  @NonNull
  public final RoundConstraintLayout clCoachInfo;

  @NonNull
  public final RoundConstraintLayout clCompanyInformation;

  /**
   * Points at the placeholder, not its content; after ViewStub.inflate() the stub replaces itself
   * in its parent, and this field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub stubCompanyInfo;

  @NonNull
  public final ViewStub stubCourseAthlete;

  @NonNull
  public final ViewStub stubCourseCoach;

  @NonNull
  public final TextView tvAthleteNumber;

  @NonNull
  public final TextView tvAthleteTitle;

  @NonNull
  public final RoundTextView tvAthletesAdd;

  @NonNull
  public final RoundTextView tvCoachAdd;

  @NonNull
  public final TextView tvCoachNumber;

  @NonNull
  public final TextView tvCoachTitle;

  @NonNull
  public final RoundTextView tvCommit;

  @NonNull
  public final RoundTextView tvCompanyAdd;

  /**
   * Takes the fourteen views in the same order bind finds them; it stores them without further
   * checks.
   */
  private ActivityCourseSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout clAthletes, @NonNull RoundConstraintLayout clCoachInfo,
      @NonNull RoundConstraintLayout clCompanyInformation, @NonNull ViewStub stubCompanyInfo,
      @NonNull ViewStub stubCourseAthlete, @NonNull ViewStub stubCourseCoach,
      @NonNull TextView tvAthleteNumber, @NonNull TextView tvAthleteTitle,
      @NonNull RoundTextView tvAthletesAdd, @NonNull RoundTextView tvCoachAdd,
      @NonNull TextView tvCoachNumber, @NonNull TextView tvCoachTitle, @NonNull RoundTextView tvCommit,
      @NonNull RoundTextView tvCompanyAdd) {
    this.rootView = rootView;
    this.clAthletes = clAthletes;
    this.clCoachInfo = clCoachInfo;
    this.clCompanyInformation = clCompanyInformation;
    this.stubCompanyInfo = stubCompanyInfo;
    this.stubCourseAthlete = stubCourseAthlete;
    this.stubCourseCoach = stubCourseCoach;
    this.tvAthleteNumber = tvAthleteNumber;
    this.tvAthleteTitle = tvAthleteTitle;
    this.tvAthletesAdd = tvAthletesAdd;
    this.tvCoachAdd = tvCoachAdd;
    this.tvCoachNumber = tvCoachNumber;
    this.tvCoachTitle = tvCoachTitle;
    this.tvCommit = tvCommit;
    this.tvCompanyAdd = tvCompanyAdd;
  }

  /**
   * Covariant override, so callers get the LinearLayout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent to true only with a non-null parent, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityCourseSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_course_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated from activity_course_sign_up elsewhere; it requires a LinearLayout
   * root and fourteen findable views of the declared classes.
   */
  @NonNull
  public static ActivityCourseSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the ID whose lookup just failed, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.cl_athletes;
      RoundConstraintLayout clAthletes = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (clAthletes == null) {
        break missingId;
      }

      id = R.id.cl_coach_info;
      RoundConstraintLayout clCoachInfo = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (clCoachInfo == null) {
        break missingId;
      }

      id = R.id.cl_company_information;
      RoundConstraintLayout clCompanyInformation = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (clCompanyInformation == null) {
        break missingId;
      }

      id = R.id.stub_company_info;
      // The stub is cast to ViewStub; a view with this ID of another class would throw
      // ClassCastException here rather than be reported as missing.
      ViewStub stubCompanyInfo = (ViewStub) ViewFinder.find(rootView, id);
      if (stubCompanyInfo == null) {
        break missingId;
      }

      id = R.id.stub_course_athlete;
      ViewStub stubCourseAthlete = (ViewStub) ViewFinder.find(rootView, id);
      if (stubCourseAthlete == null) {
        break missingId;
      }

      id = R.id.stub_course_coach;
      ViewStub stubCourseCoach = (ViewStub) ViewFinder.find(rootView, id);
      if (stubCourseCoach == null) {
        break missingId;
      }

      id = R.id.tv_athlete_number;
      TextView tvAthleteNumber = (TextView) ViewFinder.find(rootView, id);
      if (tvAthleteNumber == null) {
        break missingId;
      }

      id = R.id.tv_athlete_title;
      TextView tvAthleteTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvAthleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_athletes_add;
      RoundTextView tvAthletesAdd = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvAthletesAdd == null) {
        break missingId;
      }

      id = R.id.tv_coach_add;
      RoundTextView tvCoachAdd = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCoachAdd == null) {
        break missingId;
      }

      id = R.id.tv_coach_number;
      TextView tvCoachNumber = (TextView) ViewFinder.find(rootView, id);
      if (tvCoachNumber == null) {
        break missingId;
      }

      id = R.id.tv_coach_title;
      TextView tvCoachTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvCoachTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      RoundTextView tvCommit = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_company_add;
      RoundTextView tvCompanyAdd = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCompanyAdd == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out of the block.
      return new ActivityCourseSignUpBinding((LinearLayout) rootView, clAthletes, clCoachInfo,
          clCompanyInformation, stubCompanyInfo, stubCourseAthlete, stubCourseCoach, tvAthleteNumber,
          tvAthleteTitle, tvAthletesAdd, tvCoachAdd, tvCoachNumber, tvCoachTitle, tvCommit,
          tvCompanyAdd);
    }
    // Example: if cl_coach_info is missing but cl_athletes is present, id ends as
    // R.id.cl_coach_info and the thrown message names it, even if views later in the order are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
