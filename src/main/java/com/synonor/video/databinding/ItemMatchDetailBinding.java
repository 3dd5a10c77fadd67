/*
 * Binds the item_match_detail layout: a ConstraintLayout root with a RoundedImageView named image,
 * a TextView tvName and a RoundTextView tvStatus. bind checks the three views in the order image,
 * tvName, tvStatus. It returns the binding only if all three are present, and otherwise throws a
 * NullPointerException naming the first one missing. The inflate overloads only inflate the layout
 * and optionally attach it before delegating to bind.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemMatchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvStatus;

  private ItemMatchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView tvName, @NonNull RoundTextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root gets no layout params from a parent. A non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the view whose lookup came back
    // null. For example, if image is found but tvName is not, id is left at ViewIds.tvName.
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

      id = ViewIds.tvStatus;
      RoundTextView tvStatus = ViewFinder.find(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The returned binding holds the same view instances that were found above. The root must be
      // a ConstraintLayout for the cast to succeed.
      return new ItemMatchDetailBinding((ConstraintLayout) rootView, image, tvName, tvStatus);
    }
    // The message carries the resource name of the first missing view, and the later lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
