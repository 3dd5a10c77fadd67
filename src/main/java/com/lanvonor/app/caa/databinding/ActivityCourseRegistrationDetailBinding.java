/*
 * Binds the course registration detail layout, rooted at a LinearLayout, to typed fields for
 * eleven views, three of which are included layouts wrapped in their own binding classes. Both
 * inflate overloads end in bind. bind looks up each ID in a fixed order, jumps out of a labeled
 * block on the first null, and throws naming that ID. For each included layout, bind first finds
 * its container view, then passes it to that layout's own bind, and stores the returned binding
 * instead of the raw view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ActivityCourseRegistrationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a ConstraintLayout helper, not a content widget, but it is looked up and null-checked
   * like the other fields, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * This field holds a nested binding, not a View, and the included layout's views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutCourseAthleteBinding layoutCourseAthlete;

  @NonNull
  public final LayoutCourseCoachBinding layoutCourseCoach;

  @NonNull
  public final LayoutCourseCompanyInfoBinding layoutCourseCompanyInfo;

  @NonNull
  public final RoundLinearLayout llRegistrationForm;

  @NonNull
  public final RecyclerView rvRegistrationForm;

  @NonNull
  public final TextView tvAuditContent;

  @NonNull
  public final TextView tvAuditText;

  @NonNull
  public final RoundTextView tvCommitModify;

  @NonNull
  public final TextView tvCourseNumberId;

  /**
   * Private so that instances come only from bind, after all eleven lookups have returned
   * non-null.
   */
  private ActivityCourseRegistrationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivQrCode,
      @NonNull LayoutCourseAthleteBinding layoutCourseAthlete,
      @NonNull LayoutCourseCoachBinding layoutCourseCoach,
      @NonNull LayoutCourseCompanyInfoBinding layoutCourseCompanyInfo,
      @NonNull RoundLinearLayout llRegistrationForm, @NonNull RecyclerView rvRegistrationForm,
      @NonNull TextView tvAuditContent, @NonNull TextView tvAuditText,
      @NonNull RoundTextView tvCommitModify, @NonNull TextView tvCourseNumberId) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivQrCode = ivQrCode;
    this.layoutCourseAthlete = layoutCourseAthlete;
    this.layoutCourseCoach = layoutCourseCoach;
    this.layoutCourseCompanyInfo = layoutCourseCompanyInfo;
    this.llRegistrationForm = llRegistrationForm;
    this.rvRegistrationForm = rvRegistrationForm;
    this.tvAuditContent = tvAuditContent;
    this.tvAuditText = tvAuditText;
    this.tvCommitModify = tvCommitModify;
    this.tvCourseNumberId = tvCourseNumberId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since a true value passes the new root to
   * parent.addView.
   */
  @NonNull
  public static ActivityCourseRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind expects;
    // attaching, if requested, happens through addView next.
    View root = inflater.inflate(R.layout.activity_course_registration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because the constructor call casts it, and each found view
   * must match its field's class or its cast throws.
   */
  @NonNull
  public static ActivityCourseRegistrationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewFinder.find(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) ViewFinder.find(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_course_athlete;
      // Looked up as a plain View because its concrete type belongs to the included layout; only
      // its presence is checked at this level.
      View layoutCourseAthlete = ViewFinder.find(rootView, id);
      if (layoutCourseAthlete == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so it has already executed by the time a
      // later missing view is detected.
      LayoutCourseAthleteBinding binding_layoutCourseAthlete = LayoutCourseAthleteBinding.bind(layoutCourseAthlete);

      id = R.id.layout_course_coach;
      View layoutCourseCoach = ViewFinder.find(rootView, id);
      if (layoutCourseCoach == null) {
        break missingId;
      }
      LayoutCourseCoachBinding binding_layoutCourseCoach = LayoutCourseCoachBinding.bind(layoutCourseCoach);

      id = R.id.layout_course_company_info;
      View layoutCourseCompanyInfo = ViewFinder.find(rootView, id);
      if (layoutCourseCompanyInfo == null) {
        break missingId;
      }
      LayoutCourseCompanyInfoBinding binding_layoutCourseCompanyInfo = LayoutCourseCompanyInfoBinding.bind(layoutCourseCompanyInfo);

      id = R.id.ll_registration_form;
      RoundLinearLayout llRegistrationForm = (RoundLinearLayout) ViewFinder.find(rootView, id);
      if (llRegistrationForm == null) {
        break missingId;
      }

      id = R.id.rv_registration_form;
      RecyclerView rvRegistrationForm = (RecyclerView) ViewFinder.find(rootView, id);
      if (rvRegistrationForm == null) {
        break missingId;
      }

      id = R.id.tv_audit_content;
      TextView tvAuditContent = (TextView) ViewFinder.find(rootView, id);
      if (tvAuditContent == null) {
        break missingId;
      }

      id = R.id.tv_audit_text;
      TextView tvAuditText = (TextView) ViewFinder.find(rootView, id);
      if (tvAuditText == null) {
        break missingId;
      }

      id = R.id.tv_commit_modify;
      RoundTextView tvCommitModify = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCommitModify == null) {
        break missingId;
      }

      id = R.id.tv_course_number_id;
      TextView tvCourseNumberId = (TextView) ViewFinder.find(rootView, id);
      if (tvCourseNumberId == null) {
        break missingId;
      }

      return new ActivityCourseRegistrationDetailBinding((LinearLayout) rootView, barrier, ivQrCode,
          binding_layoutCourseAthlete, binding_layoutCourseCoach, binding_layoutCourseCompanyInfo,
          llRegistrationForm, rvRegistrationForm, tvAuditContent, tvAuditText, tvCommitModify,
          tvCourseNumberId);
    }
    // Example: if rv_registration_form is absent, the lookups through ll_registration_form
    // succeed, the three nested binds have already run, and the exception names
    // rv_registration_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
