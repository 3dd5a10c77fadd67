/*
 * Holds typed references to the views of R.layout.fragment_payment_type. inflate builds the tree
 * and passes its root to bind, which looks up ten child IDs in order and casts each one before
 * calling the private constructor. The first ID that cannot be found stops binding with an
 * exception, so a returned object always has every field set.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentPaymentTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout; bind casts the root to that class, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llOfflinePay;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView tvAmountMoney;

  @NonNull
  public final TextView tvAmountUnit;

  /**
   * Typed RoundTextView, and bind casts to that class, so the element with tv_confirm_payment must
   * keep that class in the XML.
   */
  @NonNull
  public final RoundTextView tvConfirmPayment;

  @NonNull
  public final TextView tvPaymentTypeTitle;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Private; bind calls it only after all ten lookups returned non-null.
   */
  private FragmentPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flButton, @NonNull ImageView ivPrompt, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llOfflinePay, @NonNull LinearLayout llWxpay,
      @NonNull TextView tvAmountMoney, @NonNull TextView tvAmountUnit,
      @NonNull RoundTextView tvConfirmPayment, @NonNull TextView tvPaymentTypeTitle,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.flButton = flButton;
    this.ivPrompt = ivPrompt;
    this.llAlipay = llAlipay;
    this.llOfflinePay = llOfflinePay;
    this.llWxpay = llWxpay;
    this.tvAmountMoney = tvAmountMoney;
    this.tvAmountUnit = tvAmountUnit;
    this.tvConfirmPayment = tvConfirmPayment;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, with parent supplying its
    // LayoutParams; attaching then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run from fl_button to tv_prompt, so when several IDs are absent, the earliest in
    // this sequence is the one reported. Example: with ll_wxpay and tv_prompt both absent, the
    // fifth check breaks out and names ll_wxpay.
    missingId: {
      id = R.id.fl_button;
      FrameLayout flButton = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = (ImageView) ViewFinder.findChild(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_offline_pay;
      LinearLayout llOfflinePay = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (llOfflinePay == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_amount_money;
      TextView tvAmountMoney = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payment;
      RoundTextView tvConfirmPayment = (RoundTextView) ViewFinder.findChild(rootView, id);
      if (tvConfirmPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_type_title;
      TextView tvPaymentTypeTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (tvPaymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ViewFinder.findChild(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order, not
      // the lookup sequence above.
      return new FragmentPaymentTypeBinding((ConstraintLayout) rootView, flButton, ivPrompt,
          llAlipay, llOfflinePay, llWxpay, tvAmountMoney, tvAmountUnit, tvConfirmPayment,
          tvPaymentTypeTitle, tvPrompt);
    }
    // Converts the ID that failed into its resource name for the message; the throw replaces any
    // null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
