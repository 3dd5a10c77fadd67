/*
 * Gives typed access to the views of the activity_membership_invoice_detail_layout layout, whose
 * root must be a ConstraintLayout. Callers can inflate the layout through either inflate method,
 * or pass an already inflated root to bind. Both paths end in bind, which looks up fifteen child
 * views by id, one after another, and hands them to the private constructor. The resulting object
 * holds only final references, so the views it exposes are fixed once it is created. If any
 * required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; every public field is
 * final and is set exactly once in the constructor.
 */
public final class ActivityMembershipInvoiceDetailLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottomLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayoutCompat linearName;

  @NonNull
  public final LinearLayoutCompat linerCompanyDutyParagraph;

  @NonNull
  public final TextView tvApplyEmail;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCompanyDutyParagraph;

  @NonNull
  public final TextView tvElectronicBill;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvRefusalCause;

  @NonNull
  public final RoundTextView tvRequestForReInvoicing;

  @NonNull
  public final RoundTextView tvResendMailBox;

  @NonNull
  public final TextView tvSee;

  /**
   * Private, so instances come only from bind, which passes views it has already found and cast;
   * the constructor itself checks nothing and just stores the references.
   */
  private ActivityMembershipInvoiceDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottomLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayoutCompat linearName, @NonNull LinearLayoutCompat linerCompanyDutyParagraph,
      @NonNull TextView tvApplyEmail, @NonNull TextView tvApplyTime,
      @NonNull TextView tvCompanyDutyParagraph, @NonNull TextView tvElectronicBill,
      @NonNull TextView tvInvoiceMoney, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvRefusalCause, @NonNull RoundTextView tvRequestForReInvoicing,
      @NonNull RoundTextView tvResendMailBox, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.constraintBottomLayout = constraintBottomLayout;
    this.linearLayout = linearLayout;
    this.linearName = linearName;
    this.linerCompanyDutyParagraph = linerCompanyDutyParagraph;
    this.tvApplyEmail = tvApplyEmail;
    this.tvApplyTime = tvApplyTime;
    this.tvCompanyDutyParagraph = tvCompanyDutyParagraph;
    this.tvElectronicBill = tvElectronicBill;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvRefusalCause = tvRefusalCause;
    this.tvRequestForReInvoicing = tvRequestForReInvoicing;
    this.tvResendMailBox = tvResendMailBox;
    this.tvSee = tvSee;
  }

  /**
   * Returns the same root view that bind received, so changes made through it affect the views
   * held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller places it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMembershipInvoiceDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipInvoiceDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout parameters are built for that parent,
    // but attaching is forced off here so that inflate returns the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_membership_invoice_detail_layout, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent fails on addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as a root inflated elsewhere; the
   * root itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMembershipInvoiceDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.constraintBottomLayout;
      // findChildViewById searches the root's children and their subtrees and returns null when
      // the id is absent; the cast throws ClassCastException if a view with this id has another
      // type.
      ConstraintLayout constraintBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBottomLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayoutCompat linearName = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linerCompanyDutyParagraph;
      LinearLayoutCompat linerCompanyDutyParagraph = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linerCompanyDutyParagraph == null) {
        break missingId;
      }

      id = R.id.tvApplyEmail;
      TextView tvApplyEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyEmail == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvCompanyDutyParagraph;
      TextView tvCompanyDutyParagraph = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDutyParagraph == null) {
        break missingId;
      }

      id = R.id.tvElectronicBill;
      TextView tvElectronicBill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicBill == null) {
        break missingId;
      }

      id = R.id.tvInvoiceMoney;
      TextView tvInvoiceMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvRefusalCause;
      TextView tvRefusalCause = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefusalCause == null) {
        break missingId;
      }

      id = R.id.tvRequestForReInvoicing;
      RoundTextView tvRequestForReInvoicing = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestForReInvoicing == null) {
        break missingId;
      }

      id = R.id.tvResendMailBox;
      RoundTextView tvResendMailBox = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendMailBox == null) {
        break missingId;
      }

      id = R.id.tvSee;
      TextView tvSee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; when several views are missing, only the
      // first one in this order is reported, because the block is left at the first null.
      return new ActivityMembershipInvoiceDetailLayoutBinding((ConstraintLayout) rootView,
          constraintBottomLayout, linearLayout, linearName, linerCompanyDutyParagraph, tvApplyEmail,
          tvApplyTime, tvCompanyDutyParagraph, tvElectronicBill, tvInvoiceMoney, tvName,
          tvNameTitle, tvRefusalCause, tvRequestForReInvoicing, tvResendMailBox, tvSee);
    }
    // id still holds the last id tried, so the message names the view that was missing, e.g.
    // "Missing required view with ID: com.lanvonor.app.caa:id/tvSee".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding in which
    // a @NonNull field is actually empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
