/*
 * Binds the item_home_tab_run_china layout, whose root is a RoundConstraintLayout with a rounded
 * image, a RecyclerView and three text views, to final typed fields. Callers obtain an instance
 * from either inflate overload or from bind on an existing root. Both routes end in bind's ordered
 * lookup, which either returns a fully populated binding or throws.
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
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemHomeTabRunChinaBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * A nested list inside the item. The binding only holds the reference; any adapter or layout
   * manager for it must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemHomeTabRunChinaBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull RecyclerView rvLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.rvLabel = rvLabel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabRunChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabRunChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, addView
    // runs on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_tab_run_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabRunChinaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order image, rv_label, tv_money, tv_name, tv_time. If both rv_label and
    // tv_name are absent, only rv_label is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.image;
      // Each cast requires the view found under that ID to be of the stated type; a plain
      // ImageView under R.id.image would throw ClassCastException, not the missing-view error.
      RoundedImageView image = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemHomeTabRunChinaBinding((RoundConstraintLayout) rootView, image, rvLabel,
          tvMoney, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
