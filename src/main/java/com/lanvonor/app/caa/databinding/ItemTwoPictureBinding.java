/*
 * Binds R.layout.item_two_picture, which has a ConstraintLayout root. It holds a rounded
 * background container, two rounded images (left, right), text views for comment count, comment
 * status and content, and an included person header. inflate builds the tree and calls bind. bind
 * walks seven ids in a fixed order and returns the filled binding, or throws naming the first id
 * whose lookup came back null. The header view is not stored directly; it is wrapped with
 * ItemCommonPersonBinding.bind and kept as a nested binding.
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

public final class ItemTwoPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout constraintLayoutItemCommonBg;

  @NonNull
  public final RoundedImageView ivItemTwoPictureLeft;

  @NonNull
  public final RoundedImageView ivItemTwoPictureRight;

  /**
   * Holds a nested binding, not a view. The header's own children are reached through its fields
   * and root.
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
   * Only bind calls this, after every lookup and the nested bind have succeeded, so all seven
   * fields are non-null and fixed.
   */
  private ItemTwoPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout constraintLayoutItemCommonBg,
      @NonNull RoundedImageView ivItemTwoPictureLeft,
      @NonNull RoundedImageView ivItemTwoPictureRight, @NonNull ItemCommonPersonBinding title,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureCommentStatus,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.constraintLayoutItemCommonBg = constraintLayoutItemCommonBg;
    this.ivItemTwoPictureLeft = ivItemTwoPictureLeft;
    this.ivItemTwoPictureRight = ivItemTwoPictureRight;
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
  public static ItemTwoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. The root is added only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_two_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order is background, left, right, title, count, status, content. If the right image and
      // the status text were both missing, only iv_item_two_picture_right would be reported.
      id = R.id.constraint_layout_item_common_bg;
      RoundConstraintLayout constraintLayoutItemCommonBg =
          (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (constraintLayoutItemCommonBg == null) {
        break missingId;
      }

      id = R.id.iv_item_two_picture_left;
      RoundedImageView ivItemTwoPictureLeft = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemTwoPictureLeft == null) {
        break missingId;
      }

      id = R.id.iv_item_two_picture_right;
      RoundedImageView ivItemTwoPictureRight = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemTwoPictureRight == null) {
        break missingId;
      }

      id = R.id.title;
      // No cast here; the header view goes to ItemCommonPersonBinding.bind as a plain View.
      View title = ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught. It ends this method before the three text
      // views are looked up, and it does not go through the missing-id message below.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTwoPictureBinding((ConstraintLayout) rootView,
          constraintLayoutItemCommonBg, ivItemTwoPictureLeft, ivItemTwoPictureRight,
          binding_title, tvItemCommonPictureCommentCount, tvItemCommonPictureCommentStatus,
          tvItemCommonPictureContent);
    }
    // id still holds the id assigned just before the break; when the header lookup itself returned
    // null, that is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
