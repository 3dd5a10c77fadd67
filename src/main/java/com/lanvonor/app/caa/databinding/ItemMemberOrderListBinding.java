/*
 * Binds the item_member_order_list layout, a RoundConstraintLayout root with two RoundTextView
 * controls and six TextViews, to final fields. Either inflate overload feeds the inflated root
 * into bind. bind checks the eight children one by one in a fixed order and throws at the first
 * that is absent. Only a complete set reaches the private constructor.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ItemMemberOrderListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Both this and btOperation are RoundTextView rather than TextView. The layout entries must use
   * that class or bind's casts fail.
   */
  @NonNull
  public final RoundTextView btCancelOrder;

  @NonNull
  public final RoundTextView btOperation;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvUnitMemberNumber;

  /**
   * Eight parameters, seven of which are TextView or RoundTextView. Their order must match the
   * argument order in bind, since a swap of same-typed views would still compile.
   */
  private ItemMemberOrderListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btCancelOrder, @NonNull RoundTextView btOperation,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvUnitMemberNumber) {
    this.rootView = rootView;
    this.btCancelOrder = btCancelOrder;
    this.btOperation = btOperation;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
    this.tvUnitMemberNumber = tvUnitMemberNumber;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned and attached only when asked. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_member_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go bt_cancel_order, bt_operation, tv_order_number, tv_orderPrice, tv_orderStatus,
    // tv_order_time, tv_orderTitle, tv_unitMemberNumber. The first absent one in this order is the
    // one reported.
    missingId: {
      id = R.id.bt_cancel_order;
      RoundTextView btCancelOrder = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btCancelOrder == null) {
        break missingId;
      }

      id = R.id.bt_operation;
      RoundTextView btOperation = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btOperation == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The IDs mix underscore and camel-case spelling, such as tv_order_number next to
      // tv_orderPrice. The layout must use exactly these spellings or the lookup reports them as
      // missing.
      id = R.id.tv_orderPrice;
      TextView tvOrderPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_orderTitle;
      TextView tvOrderTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_unitMemberNumber;
      TextView tvUnitMemberNumber = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUnitMemberNumber == null) {
        break missingId;
      }

      return new ItemMemberOrderListBinding((RoundConstraintLayout) rootView, btCancelOrder,
          btOperation, tvOrderNumber, tvOrderPrice, tvOrderStatus, tvOrderTime, tvOrderTitle,
          tvUnitMemberNumber);
    }
    // Example: if all views up to tv_order_time are found and tv_orderTitle is not, id holds
    // R.id.tv_orderTitle. The message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
