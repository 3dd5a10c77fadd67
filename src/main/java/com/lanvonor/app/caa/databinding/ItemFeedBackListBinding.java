/*
 * Gives typed, non-null access to the root and four child views of the item_feed_back_list layout,
 * so callers can fill its image and labels without their own lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each child by ID, throws at the
 * first absent one, and otherwise builds the instance. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ItemFeedBackListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView imgReplay;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundTextView tvType;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemFeedBackListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView imgReplay, @NonNull TextView tvCompanyName, @NonNull TextView tvTime,
      @NonNull RoundTextView tvType) {
    this.rootView = rootView;
    this.imgReplay = imgReplay;
    this.tvCompanyName = tvCompanyName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. Attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_replay;
      ImageView imgReplay = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imgReplay == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RoundTextView tvType = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFeedBackListBinding((RoundConstraintLayout) rootView, imgReplay,
          tvCompanyName, tvTime, tvType);
    }
    // Example: if img_replay is present and tv_company_name is absent, the block is left at the
    // second check. id still equals R.id.tv_company_name, and the message names that entry in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
