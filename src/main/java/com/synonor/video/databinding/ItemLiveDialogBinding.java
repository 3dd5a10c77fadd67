/*
 * Binds the item_live_dialog layout: a ConstraintLayout root holding an alarm ImageView, a
 * RoundedImageView background, a content TextView and a RoundTextView time label. bind looks up
 * the four views one at a time in a fixed order. It builds the binding only when every lookup is
 * non-null, and otherwise throws a NullPointerException naming the first view that is missing. The
 * inflate overloads are thin wrappers that inflate the layout and then call bind.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemLiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvTime;

  private ItemLiveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull RoundedImageView ivBackground, @NonNull TextView tvContent,
      @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivBackground = ivBackground;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens explicitly in the
    // next step, and only when asked for.
    View root = inflater.inflate(LayoutIds.item_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so after a break id names the view that failed.
    // For example, if ivAlarm and ivBackground are found but tvContent is not, the break happens
    // with id equal to ViewIds.tvContent, and tvTime is never looked up.
    missingId: {
      id = ViewIds.ivAlarm;
      ImageView ivAlarm = ViewFinder.find(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = ViewIds.ivBackground;
      RoundedImageView ivBackground = ViewFinder.find(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      RoundTextView tvTime = ViewFinder.find(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null views. The root cast
      // requires a ConstraintLayout at the top of the layout.
      return new ItemLiveDialogBinding((ConstraintLayout) rootView, ivAlarm, ivBackground,
          tvContent, tvTime);
    }
    // The resource name makes the message readable. It holds the id of the first missing view, not
    // a list of every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
