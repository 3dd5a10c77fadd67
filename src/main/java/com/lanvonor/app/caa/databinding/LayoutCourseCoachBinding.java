/*
 * Binds the layout_course_coach section, a RoundConstraintLayout holding a RecyclerView, a text
 * view and a RoundTextView. bind resolves rv_course_coach, tv_coach and tv_coach_add in that
 * order. It stops at the first missing view and throws with that view's resource name. The inflate
 * overloads build the tree and delegate to bind.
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

public final class LayoutCourseCoachBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RoundConstraintLayout. It is set only in the private constructor, and
   * bind is the only caller of that constructor.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourseCoach;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final RoundTextView tvCoachAdd;

  private LayoutCourseCoachBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView rvCourseCoach, @NonNull TextView tvCoach,
      @NonNull RoundTextView tvCoachAdd) {
    this.rootView = rootView;
    this.rvCourseCoach = rvCourseCoach;
    this.tvCoach = tvCoach;
    this.tvCoachAdd = tvCoachAdd;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching gives the inflater layout params but keeps root as
    // the section itself. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_course_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCoachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_course_coach;
      RecyclerView rvCourseCoach = ViewFinder.findChildViewById(rootView, R.id.rv_course_coach);
      if (rvCourseCoach == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewFinder.findChildViewById(rootView, R.id.tv_coach);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_coach_add;
      RoundTextView tvCoachAdd = ViewFinder.findChildViewById(rootView, R.id.tv_coach_add);
      if (tvCoachAdd == null) {
        break missingId;
      }

      // All three lookups succeeded here. The root cast throws ClassCastException if the layout
      // root is not a RoundConstraintLayout.
      return new LayoutCourseCoachBinding((RoundConstraintLayout) rootView, rvCourseCoach, tvCoach,
          tvCoachAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
