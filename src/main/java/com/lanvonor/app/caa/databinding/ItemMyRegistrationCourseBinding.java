/*
 * Binds the eight required child views of the item_my_registration_course layout to public final
 * fields, each typed as the layout declares it. Callers either inflate the layout, optionally
 * adding it to a parent, or bind a root that already exists. Both paths end in bind, which checks
 * the views in a fixed order and stops at the first one that is absent. The root is kept private
 * and returned by getRoot as a RoundConstraintLayout.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ItemMyRegistrationCourseBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBachelorCap;

  @NonNull
  public final ImageView ivCourseDelete;

  @NonNull
  public final TextView tvCourseAudit;

  /**
   * Typed RoundTextView, so bind casts this lookup to that subclass rather than to plain TextView.
   */
  @NonNull
  public final RoundTextView tvModifyData;

  @NonNull
  public final TextView tvRegistrationCompanyName;

  @NonNull
  public final TextView tvRegistrationName;

  @NonNull
  public final TextView tvRegistrationNumber;

  @NonNull
  public final TextView tvRegistrationTime;

  private ItemMyRegistrationCourseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivBachelorCap, @NonNull ImageView ivCourseDelete,
      @NonNull TextView tvCourseAudit, @NonNull RoundTextView tvModifyData,
      @NonNull TextView tvRegistrationCompanyName, @NonNull TextView tvRegistrationName,
      @NonNull TextView tvRegistrationNumber, @NonNull TextView tvRegistrationTime) {
    this.rootView = rootView;
    this.ivBachelorCap = ivBachelorCap;
    this.ivCourseDelete = ivCourseDelete;
    this.tvCourseAudit = tvCourseAudit;
    this.tvModifyData = tvModifyData;
    this.tvRegistrationCompanyName = tvRegistrationCompanyName;
    this.tvRegistrationName = tvRegistrationName;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.tvRegistrationTime = tvRegistrationTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRegistrationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // container that later adds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRegistrationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind casts,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_my_registration_course, parent, false);
    // The root is added before bind runs, so if bind throws, the view remains in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRegistrationCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out of this labeled block with id still holding that view's id. For
    // example, if iv_course_delete is missing, id is R.id.iv_course_delete and the six later views
    // are never looked up.
    missingId: {
      id = R.id.iv_bachelor_cap;
      ImageView ivBachelorCap = (ImageView) ViewFinder.find(rootView, R.id.iv_bachelor_cap);
      if (ivBachelorCap == null) {
        break missingId;
      }

      id = R.id.iv_course_delete;
      ImageView ivCourseDelete = (ImageView) ViewFinder.find(rootView, R.id.iv_course_delete);
      if (ivCourseDelete == null) {
        break missingId;
      }

      id = R.id.tv_course_audit;
      TextView tvCourseAudit = (TextView) ViewFinder.find(rootView, R.id.tv_course_audit);
      if (tvCourseAudit == null) {
        break missingId;
      }

      id = R.id.tv_modify_data;
      // The cast throws ClassCastException if the view with this id is not a RoundTextView.
      RoundTextView tvModifyData = (RoundTextView) ViewFinder.find(rootView, R.id.tv_modify_data);
      if (tvModifyData == null) {
        break missingId;
      }

      id = R.id.tv_registration_company_name;
      TextView tvRegistrationCompanyName = (TextView) ViewFinder.find(rootView, R.id.tv_registration_company_name);
      if (tvRegistrationCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_registration_name;
      TextView tvRegistrationName = (TextView) ViewFinder.find(rootView, R.id.tv_registration_name);
      if (tvRegistrationName == null) {
        break missingId;
      }

      id = R.id.tv_registration_number;
      TextView tvRegistrationNumber = (TextView) ViewFinder.find(rootView, R.id.tv_registration_number);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_registration_time;
      TextView tvRegistrationTime = (TextView) ViewFinder.find(rootView, R.id.tv_registration_time);
      if (tvRegistrationTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ItemMyRegistrationCourseBinding((RoundConstraintLayout) rootView, ivBachelorCap,
          ivCourseDelete, tvCourseAudit, tvModifyData, tvRegistrationCompanyName,
          tvRegistrationName, tvRegistrationNumber, tvRegistrationTime);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
