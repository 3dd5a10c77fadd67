/*
 * Binds the views of the fragment_input_invoice_information layout to typed final fields, so
 * callers reach them without repeated lookups. A caller either calls inflate, which builds the
 * layout and hands its root to bind, or passes an already inflated root straight to bind. bind
 * looks up each required id under that root in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Otherwise it builds the object through
 * the private constructor. No field changes after construction, and getRoot returns the root that
 * bind received.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.SimpleItemView;

import views.ViewFinder;

public final class FragmentInputInvoiceInformationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the supplied root to ConstraintLayout before
   * it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderType;

  @NonNull
  public final ConstraintLayout clInvoiceAmountTitle;

  @NonNull
  public final View dividerLine;

  /**
   * rbEnterprise and rbNonEnterprise are looked up separately from rgHeaderType, so each must be
   * found under the root on its own for bind to succeed.
   */
  @NonNull
  public final RadioButton rbEnterprise;

  @NonNull
  public final RadioButton rbNonEnterprise;

  @NonNull
  public final RadioGroup rgHeaderType;

  @NonNull
  public final RecyclerView rvCompanyName;

  @NonNull
  public final SimpleItemView sivCompanyName;

  @NonNull
  public final SimpleItemView sivCompanyTaxNumber;

  @NonNull
  public final SimpleItemView sivInvoiceType;

  @NonNull
  public final SimpleItemView sivPersonalName;

  @NonNull
  public final SimpleItemView sivReceiveEmail;

  @NonNull
  public final TextView tvHeaderType;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceAmountTitle;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvReceivingMode;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up view
   * before calling this.
   */
  private FragmentInputInvoiceInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderType, @NonNull ConstraintLayout clInvoiceAmountTitle,
      @NonNull View dividerLine, @NonNull RadioButton rbEnterprise,
      @NonNull RadioButton rbNonEnterprise, @NonNull RadioGroup rgHeaderType,
      @NonNull RecyclerView rvCompanyName, @NonNull SimpleItemView sivCompanyName,
      @NonNull SimpleItemView sivCompanyTaxNumber, @NonNull SimpleItemView sivInvoiceType,
      @NonNull SimpleItemView sivPersonalName, @NonNull SimpleItemView sivReceiveEmail,
      @NonNull TextView tvHeaderType, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceAmountTitle, @NonNull TextView tvInvoiceTitle,
      @NonNull TextView tvReceivingMode) {
    this.rootView = rootView;
    this.clHeaderType = clHeaderType;
    this.clInvoiceAmountTitle = clInvoiceAmountTitle;
    this.dividerLine = dividerLine;
    this.rbEnterprise = rbEnterprise;
    this.rbNonEnterprise = rbNonEnterprise;
    this.rgHeaderType = rgHeaderType;
    this.rvCompanyName = rvCompanyName;
    this.sivCompanyName = sivCompanyName;
    this.sivCompanyTaxNumber = sivCompanyTaxNumber;
    this.sivInvoiceType = sivInvoiceType;
    this.sivPersonalName = sivPersonalName;
    this.sivReceiveEmail = sivReceiveEmail;
    this.tvHeaderType = tvHeaderType;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceAmountTitle = tvInvoiceAmountTitle;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvReceivingMode = tvReceivingMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputInvoiceInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputInvoiceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, and bind receives the right view; a non-null parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.fragment_input_invoice_information, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputInvoiceInformationBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code below;
    // completing the block returns instead.
    missingId: {
      id = R.id.cl_header_type;
      // Lookups run in this order, so when several views are missing, the first failing one here
      // is the one reported.
      ConstraintLayout clHeaderType = ViewFinder.findView(rootView, id);
      if (clHeaderType == null) {
        break missingId;
      }

      id = R.id.cl_invoice_amount_title;
      ConstraintLayout clInvoiceAmountTitle = ViewFinder.findView(rootView, id);
      if (clInvoiceAmountTitle == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewFinder.findView(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.rb_enterprise;
      RadioButton rbEnterprise = ViewFinder.findView(rootView, id);
      if (rbEnterprise == null) {
        break missingId;
      }

      id = R.id.rb_non_enterprise;
      RadioButton rbNonEnterprise = ViewFinder.findView(rootView, id);
      if (rbNonEnterprise == null) {
        break missingId;
      }

      id = R.id.rg_header_type;
      RadioGroup rgHeaderType = ViewFinder.findView(rootView, id);
      if (rgHeaderType == null) {
        break missingId;
      }

      id = R.id.rv_company_name;
      RecyclerView rvCompanyName = ViewFinder.findView(rootView, id);
      if (rvCompanyName == null) {
        break missingId;
      }

      id = R.id.siv_company_name;
      SimpleItemView sivCompanyName = ViewFinder.findView(rootView, id);
      if (sivCompanyName == null) {
        break missingId;
      }

      id = R.id.siv_company_tax_number;
      SimpleItemView sivCompanyTaxNumber = ViewFinder.findView(rootView, id);
      if (sivCompanyTaxNumber == null) {
        break missingId;
      }

      id = R.id.siv_invoice_type;
      SimpleItemView sivInvoiceType = ViewFinder.findView(rootView, id);
      if (sivInvoiceType == null) {
        break missingId;
      }

      id = R.id.siv_personal_name;
      SimpleItemView sivPersonalName = ViewFinder.findView(rootView, id);
      if (sivPersonalName == null) {
        break missingId;
      }

      id = R.id.siv_receive_email;
      SimpleItemView sivReceiveEmail = ViewFinder.findView(rootView, id);
      if (sivReceiveEmail == null) {
        break missingId;
      }

      id = R.id.tv_header_type;
      TextView tvHeaderType = ViewFinder.findView(rootView, id);
      if (tvHeaderType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = ViewFinder.findView(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount_title;
      TextView tvInvoiceAmountTitle = ViewFinder.findView(rootView, id);
      if (tvInvoiceAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewFinder.findView(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiving_mode;
      TextView tvReceivingMode = ViewFinder.findView(rootView, id);
      if (tvReceivingMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // lookup succeeded.
      return new FragmentInputInvoiceInformationBinding((ConstraintLayout) rootView, clHeaderType,
          clInvoiceAmountTitle, dividerLine, rbEnterprise, rbNonEnterprise, rgHeaderType,
          rvCompanyName, sivCompanyName, sivCompanyTaxNumber, sivInvoiceType, sivPersonalName,
          sivReceiveEmail, tvHeaderType, tvInvoiceAmount, tvInvoiceAmountTitle, tvInvoiceTitle,
          tvReceivingMode);
    }
    // For example, if rb_enterprise is absent, id still holds R.id.rb_enterprise, and
    // getResourceName turns it into a name of the form package:id/rb_enterprise for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
