/*
 * Binds the item_member_quarry layout to a RoundConstraintLayout root and six TextViews held in
 * final fields. inflate creates the view tree and calls bind. bind finds each child by ID, stops
 * with a NullPointerException at the first one absent, and otherwise constructs the binding. All
 * children are plain TextViews, so a lookup fails by type only if the layout declares a
 * non-TextView under one of these IDs.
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

import views.ViewFinder;

public final class ItemMemberQuarryBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Every parameter after the root is a TextView. The argument order in bind alone decides which
   * view lands in which field, so both lists must change together.
   */
  private ItemMemberQuarryBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvRecord,
      @NonNull TextView tvSee, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRecord = tvRecord;
    this.tvSee = tvSee;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberQuarryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberQuarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. When attachToParent is true, addView
    // is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_member_quarry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberQuarryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order of checks: tv_name, tv_number, tv_record, tv_see, tv_status, tv_time. Any later absent
    // views are never examined once an earlier one fails.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMemberQuarryBinding((RoundConstraintLayout) rootView, tvName, tvNumber,
          tvRecord, tvSee, tvStatus, tvTime);
    }
    // Example: if tv_see and tv_time are both absent, the block is left at tv_see, so only tv_see
    // is named. The reason is that id is set just before each check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
