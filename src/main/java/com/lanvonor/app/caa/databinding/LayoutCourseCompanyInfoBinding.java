/*
 * Binds layout_course_company_info, a RoundConstraintLayout with an ImageView and three text
 * views. bind resolves iv_modify_company, tv_company_address, tv_company_information and
 * tv_company_name in that order. Each must be found, or a NullPointerException names the first one
 * that is not. The inflate overloads create the tree and hand it to bind, the only path to the
 * private constructor.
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

import views.ViewFinder;

public final class LayoutCourseCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Only the ImageView is held; this binding attaches no listener or image to it.
   */
  @NonNull
  public final ImageView ivModifyCompany;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyInformation;

  @NonNull
  public final TextView tvCompanyName;

  private LayoutCourseCompanyInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivModifyCompany, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyInformation, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.ivModifyCompany = ivModifyCompany;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyInformation = tvCompanyInformation;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView, so bind always gets the inflated root.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCompanyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_modify_company;
      ImageView ivModifyCompany = ViewFinder.findChildViewById(rootView, R.id.iv_modify_company);
      if (ivModifyCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = ViewFinder.findChildViewById(rootView, R.id.tv_company_address);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_information;
      TextView tvCompanyInformation = ViewFinder.findChildViewById(rootView, R.id.tv_company_information);
      if (tvCompanyInformation == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewFinder.findChildViewById(rootView, R.id.tv_company_name);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Reached after all four lookups return non-null. The cast throws ClassCastException if the
      // root is not a RoundConstraintLayout.
      return new LayoutCourseCompanyInfoBinding((RoundConstraintLayout) rootView, ivModifyCompany,
          tvCompanyAddress, tvCompanyInformation, tvCompanyName);
    }
    // Example: if iv_modify_company and tv_company_address are found but tv_company_information is
    // not, tv_company_name is never looked up. The message then ends with
    // id/tv_company_information.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
