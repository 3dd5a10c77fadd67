/*
 * Binds the item_one_picture layout, including an embedded person section, to typed fields. bind
 * first looks up a background layout and a rounded picture. It then finds the title view and wraps
 * it in an ItemCommonPersonBinding, then looks up three text views. Every lookup sets id first, so
 * a missing child is reported by its resource name. The nested binding is stored as the title
 * field, so the included layout's children are reached through title's own fields.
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

public final class ItemOnePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RoundConstraintLayout child that is separate from the plain ConstraintLayout root returned
   * by getRoot.
   */
  @NonNull
  public final RoundConstraintLayout constraintLayoutItemCommonBg;

  @NonNull
  public final RoundedImageView ivItemOnePicture;

  /**
   * Holds a binding object rather than a View, created by ItemCommonPersonBinding.bind on the view
   * found under R.id.title.
   */
  @NonNull
  public final ItemCommonPersonBinding title;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureCommentStatus;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  private ItemOnePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout constraintLayoutItemCommonBg,
      @NonNull RoundedImageView ivItemOnePicture, @NonNull ItemCommonPersonBinding title,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureCommentStatus,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.constraintLayoutItemCommonBg = constraintLayoutItemCommonBg;
    this.ivItemOnePicture = ivItemOnePicture;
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
  public static ItemOnePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching inside inflate would make it return
    // the parent, which bind cannot cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_one_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, for example, the title view is missing, the block exits with id equal to R.id.title, and
    // none of the three text views are looked up.
    missingId: {
      id = R.id.constraint_layout_item_common_bg;
      RoundConstraintLayout constraintLayoutItemCommonBg = (RoundConstraintLayout) ViewFinder.find(rootView, R.id.constraint_layout_item_common_bg);
      if (constraintLayoutItemCommonBg == null) {
        break missingId;
      }

      id = R.id.iv_item_one_picture;
      RoundedImageView ivItemOnePicture = (RoundedImageView) ViewFinder.find(rootView, R.id.iv_item_one_picture);
      if (ivItemOnePicture == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View with no cast, because it only becomes typed once the nested
      // binding wraps it.
      View title = ViewFinder.find(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so it is called even when a later text view turns
      // out to be missing.
      ItemCommonPersonBinding titleBinding = ItemCommonPersonBinding.bind(title);

      id = R.id.tv_item_common_picture_comment_count;
      TextView tvItemCommonPictureCommentCount = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_picture_comment_count);
      if (tvItemCommonPictureCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_comment_status;
      TextView tvItemCommonPictureCommentStatus = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_picture_comment_status);
      if (tvItemCommonPictureCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_content;
      TextView tvItemCommonPictureContent = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_picture_content);
      if (tvItemCommonPictureContent == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must still be a ConstraintLayout or the cast
      // throws.
      return new ItemOnePictureBinding((ConstraintLayout) rootView, constraintLayoutItemCommonBg,
          ivItemOnePicture, titleBinding, tvItemCommonPictureCommentCount,
          tvItemCommonPictureCommentStatus, tvItemCommonPictureContent);
    }
    // Turns the recorded int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
