/*
 * Binds the layout_course_athlete section, whose root is a RoundConstraintLayout, to a
 * RecyclerView, a text view and a RoundTextView. bind resolves rv_course_athlete, tv_athlete and
 * tv_athletes_add in that order. It throws a NullPointerException naming the first id it cannot
 * find. Both inflate overloads create the tree and pass it to bind.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class LayoutCourseAthleteBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Only the view is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCourseAthlete;

  @NonNull
  public final TextView tvAthlete;

  @NonNull
  public final RoundTextView tvAthletesAdd;

  private LayoutCourseAthleteBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView rvCourseAthlete, @NonNull TextView tvAthlete,
      @NonNull RoundTextView tvAthletesAdd) {
    this.rootView = rootView;
    this.rvCourseAthlete = rvCourseAthlete;
    this.tvAthlete = tvAthlete;
    this.tvAthletesAdd = tvAthletesAdd;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it. The root
    // handed to bind is always the inflated section itself.
    View root = inflater.inflate(R.layout.layout_course_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseAthleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_course_athlete;
      RecyclerView rvCourseAthlete = ViewFinder.findChildViewById(rootView, R.id.rv_course_athlete);
      if (rvCourseAthlete == null) {
        break missingId;
      }

      id = R.id.tv_athlete;
      TextView tvAthlete = ViewFinder.findChildViewById(rootView, R.id.tv_athlete);
      if (tvAthlete == null) {
        break missingId;
      }

      id = R.id.tv_athletes_add;
      RoundTextView tvAthletesAdd = ViewFinder.findChildViewById(rootView, R.id.tv_athletes_add);
      if (tvAthletesAdd == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCourseAthleteBinding((RoundConstraintLayout) rootView, rvCourseAthlete,
          tvAthlete, tvAthletesAdd);
    }
    // For example, with the RecyclerView present but tv_athlete missing, id holds tv_athlete and
    // the message ends with id/tv_athlete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
