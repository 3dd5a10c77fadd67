/*
 * Binds the company info layout's two EditText inputs, their titles, the location TextView and its
 * title, three divider views and a RoundTextView save control to typed final fields. Both inflate
 * overloads inflate R.layout.activity_course_company_info and pass the root to bind. bind resolves
 * each id in order and builds the instance only when every lookup is non-null; otherwise it throws
 * a NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

/**
 * Unlike the coach binding, the root is not also exposed as a public field, so getRoot is the only
 * way to reach it.
 */
public final class ActivityCourseCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCompanyAddressDetail;

  @NonNull
  public final EditText etCompanyInfo;

  @NonNull
  public final TextView tvCompanyAddressDetailTitle;

  @NonNull
  public final TextView tvCompanyInfoTitle;

  @NonNull
  public final TextView tvCompanyLocation;

  @NonNull
  public final TextView tvCompanyLocationTitle;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, and reached only from bind after all ten views have been found.
   */
  private ActivityCourseCompanyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCompanyAddressDetail, @NonNull EditText etCompanyInfo,
      @NonNull TextView tvCompanyAddressDetailTitle, @NonNull TextView tvCompanyInfoTitle,
      @NonNull TextView tvCompanyLocation, @NonNull TextView tvCompanyLocationTitle,
      @NonNull RoundTextView tvSave, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.etCompanyAddressDetail = etCompanyAddressDetail;
    this.etCompanyInfo = etCompanyInfo;
    this.tvCompanyAddressDetailTitle = tvCompanyAddressDetailTitle;
    this.tvCompanyInfoTitle = tvCompanyInfoTitle;
    this.tvCompanyLocation = tvCompanyLocation;
    this.tvCompanyLocationTitle = tvCompanyLocationTitle;
    this.tvSave = tvSave;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. It must be non-null when attachToParent is
   * true, because addView is called on it.
   */
  @NonNull
  public static ActivityCourseCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id available for the
    // message after the block. For example, a missing view_line2 reports the resource name of
    // R.id.view_line2.
    missingId: {
      id = R.id.et_company_address_detail;
      EditText etCompanyAddressDetail = (EditText) ViewFinder.findView(rootView, id);
      if (etCompanyAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_company_info;
      EditText etCompanyInfo = (EditText) ViewFinder.findView(rootView, id);
      if (etCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_company_address_detail_title;
      TextView tvCompanyAddressDetailTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvCompanyAddressDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_info_title;
      TextView tvCompanyInfoTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvCompanyInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_location;
      TextView tvCompanyLocation = (TextView) ViewFinder.findView(rootView, id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tv_company_location_title;
      TextView tvCompanyLocationTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvCompanyLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // The cast requires tv_save to be a RoundTextView. Any other widget type throws
      // ClassCastException instead of the missing-view error.
      RoundTextView tvSave = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewFinder.findView(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewFinder.findView(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewFinder.findView(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, so a wrong root type is
      // reported as a ClassCastException, not as a missing id.
      return new ActivityCourseCompanyInfoBinding((ConstraintLayout) rootView, etCompanyAddressDetail,
          etCompanyInfo, tvCompanyAddressDetailTitle, tvCompanyInfoTitle, tvCompanyLocation,
          tvCompanyLocationTitle, tvSave, viewLine1, viewLine2, viewLine3);
    }
    // Runs only after a break. getResourceName turns the stored numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
