/*
 * Binds R.layout.item_two_live, which has a RoundConstraintLayout root holding a rounded image,
 * two image views (ivAlarm and ivBg) and a rounded text view for time. inflate builds the tree and
 * calls bind. bind looks up image, iv_alarm, iv_bg and tv_time in that order and returns the
 * binding once all four are found. The first lookup that gives null ends the search, and the
 * exception names that id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemTwoLiveBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundTextView tvTime;

  /**
   * Private, and only bind calls it after all four views are found, so none of the final fields is
   * null.
   */
  private ItemTwoLiveBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView ivAlarm, @NonNull ImageView ivBg,
      @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.ivAlarm = ivAlarm;
    this.ivBg = ivBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. It is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_two_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      // The cast accepts an ImageView or any subclass of it; a view of another type under this id
      // throws ClassCastException.
      ImageView ivAlarm = (ImageView) ViewFinder.find(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // tv_time must resolve to a RoundTextView. Being any other TextView is not enough for this
      // cast.
      RoundTextView tvTime = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, the type getRoot returns.
      return new ItemTwoLiveBinding((RoundConstraintLayout) rootView, image, ivAlarm, ivBg, tvTime
          );
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one missing
    // view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
