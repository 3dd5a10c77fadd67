/*
 * Binds R.layout.item_three_picture, which has a ConstraintLayout root. It holds a rounded
 * background container, three rounded images (left, center, right), text views for comment count,
 * comment status and content, and an included person header. inflate builds the tree and calls
 * bind. bind walks eight ids in a fixed order and returns the filled binding, or throws naming the
 * first id whose lookup gave null. The header is not cast to a view type; it is wrapped by
 * ItemCommonPersonBinding.bind and stored as a nested binding.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemThreePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout constraintLayoutItemCommonBg;

  @NonNull
  public final RoundedImageView ivItemThreePictureCenter;

  @NonNull
  public final RoundedImageView ivItemThreePictureLeft;

  @NonNull
  public final RoundedImageView ivItemThreePictureRight;

  /**
   * Holds a binding rather than a view, so the header's views are reached through that binding's
   * own fields and root.
   */
  @NonNull
  public final ItemCommonPersonBinding title;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureCommentStatus;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  /**
   * Only bind calls this, with every argument already checked non-null, so all eight fields are
   * set once and stay fixed.
   */
  private ItemThreePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout constraintLayoutItemCommonBg,
      @NonNull RoundedImageView ivItemThreePictureCenter,
      @NonNull RoundedImageView ivItemThreePictureLeft,
      @NonNull RoundedImageView ivItemThreePictureRight, @NonNull ItemCommonPersonBinding title,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureCommentStatus,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.constraintLayoutItemCommonBg = constraintLayoutItemCommonBg;
    this.ivItemThreePictureCenter = ivItemThreePictureCenter;
    this.ivItemThreePictureLeft = ivItemThreePictureLeft;
    this.ivItemThreePictureRight = ivItemThreePictureRight;
    this.title = title;
    this.tvItemCommonPictureCommentCount = tvItemCommonPictureCommentCount;
    this.tvItemCommonPictureCommentStatus = tvItemCommonPictureCommentStatus;
    this.tvItemCommonPictureContent = tvItemCommonPictureContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached and the root is added afterwards only when attachToParent is
    // true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_three_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order is background, center, left, right, title, count, status, content. If the left image
      // and the content text were both absent, the exception would name
      // iv_item_three_picture_left, because the block exits at the first null.
      id = R.id.constraint_layout_item_common_bg;
      RoundConstraintLayout constraintLayoutItemCommonBg =
          (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (constraintLayoutItemCommonBg == null) {
        break missingId;
      }

      id = R.id.iv_item_three_picture_center;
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

      id = R.id.title;
      // Kept as a plain View with no cast; what type it must be is left to
      // ItemCommonPersonBinding.bind.
      View title = ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind. Such an exception leaves this
      // method directly rather than through the missing-id path, and the three text views after it
      // are never looked up.
      ItemCommonPersonBinding binding_title = ItemCommonPersonBinding.bind(title);

      id = R.id.tv_item_common_picture_comment_count;
      TextView tvItemCommonPictureCommentCount = (TextView) ViewFinder.find(rootView, id);
      if (tvItemCommonPictureCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_comment_status;
      TextView tvItemCommonPictureCommentStatus = (TextView) ViewFinder.find(rootView, id);
      if (tvItemCommonPictureCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_content;
      TextView tvItemCommonPictureContent = (TextView) ViewFinder.find(rootView, id);
      if (tvItemCommonPictureContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemThreePictureBinding((ConstraintLayout) rootView,
          constraintLayoutItemCommonBg, ivItemThreePictureCenter, ivItemThreePictureLeft,
          ivItemThreePictureRight, binding_title, tvItemCommonPictureCommentCount,
          tvItemCommonPictureCommentStatus, tvItemCommonPictureContent);
    }
    // id is the last id assigned before the break. If the title view itself came back null, that
    // is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
