/*
 * Binds the item_banner layout, a RelativeLayout root holding two ImageViews, image and ivPlay.
 * inflate builds the view tree and passes its root to bind. bind checks both ids and returns a
 * binding that exposes them, or throws a NullPointerException that names the first missing id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlay;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens in the branch below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // image is checked before iv_play. If both are missing, id still equals R.id.image at the
    // break, so only that id is reported.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemBannerBinding((RelativeLayout) rootView, image, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
