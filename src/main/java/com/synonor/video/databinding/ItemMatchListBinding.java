/*
 * Binds the item_match_list layout: a RoundConstraintLayout root with a RoundedImageView image, a
 * TextView tvName, and two RoundTextViews, tvPraise and tvStatus. bind resolves the four views in
 * a fixed order and builds the binding only when all are found. A missing view stops the lookups
 * and raises a NullPointerException with that view's resource name. The inflate overloads feed a
 * freshly inflated root into the same bind path.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemMatchListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvPraise;

  @NonNull
  public final RoundTextView tvStatus;

  private ItemMatchListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView tvName, @NonNull RoundTextView tvPraise,
      @NonNull RoundTextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvStatus = tvStatus;
  }

  @NonNull
  @Override
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached by addView afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the constructor, with id left at the failing view's id.
    missingId: {
      id = ViewIds.image;
      RoundedImageView image = ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewFinder.find(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvPraise and tvStatus share a type and are told apart only by id. Swapping their ids in
      // the layout would bind each field to the other view without any error.
      id = ViewIds.tvPraise;
      RoundTextView tvPraise = ViewFinder.find(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      RoundTextView tvStatus = ViewFinder.find(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or the cast throws ClassCastException. The four
      // child references are kept exactly as found.
      return new ItemMatchListBinding((RoundConstraintLayout) rootView, image, tvName, tvPraise,
          tvStatus);
    }
    // Only the first missing view is reported. For example, if both tvPraise and tvStatus are
    // missing, the message names tvPraise, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
