/*
 * Wraps the item_feed_back_pic layout, a RelativeLayout holding two image views, so callers get
 * both images as typed fields. inflate creates the tree and delegates to bind, and bind is the
 * only path to the private constructor. It is reached only once both IDs resolve.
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

public final class ItemFeedBackPicBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout only after both children are found, so a root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  private ItemFeedBackPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens via addView so that
    // bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_feed_back_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackPicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if img_add is found but img_delete is not, control breaks out with id equal to
    // R.id.img_delete. The exception then names img_delete, never img_add.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      return new ItemFeedBackPicBinding((RelativeLayout) rootView, imgAdd, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
