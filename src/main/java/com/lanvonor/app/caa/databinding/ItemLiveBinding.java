/*
 * Binds the item_live layout to typed fields for its constraint-layout root, two image views and
 * three text views. Callers inflate through either overload or bind an existing tree. bind looks
 * up each child in a fixed order and throws on the first missing ID. Otherwise it passes all five
 * views, plus the cast root, to the private constructor.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemLiveBinding implements ViewBinding {
  /**
   * The root is cast to androidx ConstraintLayout after all children are found. A different root
   * class causes ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvPraise;

  @NonNull
  public final RoundTextView tvTime;

  /**
   * The parameter order must match the call in bind, because several parameters share types.
   * Swapping tvPraise and tvTime would compile but bind the wrong views.
   */
  private ItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull RoundedImageView ivBackground, @NonNull TextView tvContent,
      @NonNull RoundTextView tvPraise, @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivBackground = ivBackground;
    this.tvContent = tvContent;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root for bind. Attaching afterward
    // through addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_alarm;
      ImageView ivAlarm = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_background;
      // tv_praise and tv_time are cast to RoundTextView, so the layout must declare those views
      // with that class or the cast throws.
      RoundedImageView ivBackground =
          (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      RoundTextView tvPraise = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemLiveBinding((ConstraintLayout) rootView, ivAlarm, ivBackground, tvContent,
          tvPraise, tvTime);
    }
    // Example: if iv_alarm and iv_background resolve but tv_content does not, id is
    // R.id.tv_content. That entry's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
