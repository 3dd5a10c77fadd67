/*
 * Binds R.layout.item_three_picture_run_china, which has a RelativeLayout root, three rounded
 * images (left, center, right) and text views for comment count and content. Unlike
 * ItemThreePictureBinding, it has no background container, comment status view or nested header
 * binding. inflate builds the tree and calls bind. bind looks up five ids in order and returns the
 * binding, or throws naming the first id not found.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemThreePictureRunChinaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivItemThreePictureCenter;

  @NonNull
  public final RoundedImageView ivItemThreePictureLeft;

  @NonNull
  public final RoundedImageView ivItemThreePictureRight;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  /**
   * Private; bind calls it only after all five lookups returned non-null views, so every field is
   * set and final.
   */
  private ItemThreePictureRunChinaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivItemThreePictureCenter,
      @NonNull RoundedImageView ivItemThreePictureLeft,
      @NonNull RoundedImageView ivItemThreePictureRight,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.ivItemThreePictureCenter = ivItemThreePictureCenter;
    this.ivItemThreePictureLeft = ivItemThreePictureLeft;
    this.ivItemThreePictureRight = ivItemThreePictureRight;
    this.tvItemCommonPictureCommentCount = tvItemCommonPictureCommentCount;
    this.tvItemCommonPictureContent = tvItemCommonPictureContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreePictureRunChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreePictureRunChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, supplies layout params during inflation. Attaching happens only through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_three_picture_run_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreePictureRunChinaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run center, left, right, count, content. For example, with only the content text
      // missing, the four earlier lookups succeed and the message names
      // tv_item_common_picture_content.
      id = R.id.iv_item_three_picture_center;
      // If the id resolves to a view that is not a RoundedImageView, the cast throws
      // ClassCastException rather than reaching the named error.
      RoundedImageView ivItemThreePictureCenter = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemThreePictureCenter == null) {
        break missingId;
      }

      id = R.id.iv_item_three_picture_left;
      RoundedImageView ivItemThreePictureLeft = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemThreePictureLeft == null) {
        break missingId;
      }

      id = R.id.iv_item_three_picture_right;
      RoundedImageView ivItemThreePictureRight = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemThreePictureRight == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_comment_count;
      TextView tvItemCommonPictureCommentCount = (TextView) ViewFinder.find(rootView, id);
      if (tvItemCommonPictureCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_content;
      TextView tvItemCommonPictureContent = (TextView) ViewFinder.find(rootView, id);
      if (tvItemCommonPictureContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here. A layout whose root is a ConstraintLayout would
      // fail this cast even if every child id were present.
      return new ItemThreePictureRunChinaBinding((RelativeLayout) rootView,
          ivItemThreePictureCenter, ivItemThreePictureLeft, ivItemThreePictureRight,
          tvItemCommonPictureCommentCount, tvItemCommonPictureContent);
    }
    // Reached only by a break, with id set to the lookup that returned null. getResourceName
    // supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
