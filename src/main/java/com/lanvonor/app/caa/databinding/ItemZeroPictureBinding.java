/*
 * Binds the item_zero_picture layout, including a title subtree that is wrapped in its own
 * ItemCommonPersonBinding. bind looks up the rounded background container and then the title view,
 * and binds the title as a nested binding. It then checks the comment count, comment status and
 * content text views. A failed lookup stops the sequence with a NullPointerException carrying that
 * id's resource name. The inflate overloads only create the tree and delegate to bind.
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

import views.ViewFinder;

public final class ItemZeroPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout constraintLayoutItemCommonBg;

  /**
   * Not a view but a binding over the title subtree, so the subtree's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ItemCommonPersonBinding title;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureCommentStatus;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  private ItemZeroPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout constraintLayoutItemCommonBg,
      @NonNull ItemCommonPersonBinding title,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureCommentStatus,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.constraintLayoutItemCommonBg = constraintLayoutItemCommonBg;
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
  public static ItemZeroPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZeroPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Inflating without attaching keeps root
    // pointing at the item rather than at the parent.
    View root = inflater.inflate(R.layout.item_zero_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZeroPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.constraint_layout_item_common_bg;
      RoundConstraintLayout constraintLayoutItemCommonBg = ViewFinder.findChildViewById(rootView, R.id.constraint_layout_item_common_bg);
      if (constraintLayoutItemCommonBg == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only its presence is checked here;
      // ItemCommonPersonBinding.bind below resolves its children.
      View title = ViewFinder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      // Runs before the three text views are checked, so any exception it throws propagates first
      // and leaves them unchecked. Such an exception does not pass through the missingId block and
      // is not reported with id.
      ItemCommonPersonBinding binding_title = ItemCommonPersonBinding.bind(title);

      id = R.id.tv_item_common_picture_comment_count;
      TextView tvItemCommonPictureCommentCount = ViewFinder.findChildViewById(rootView, R.id.tv_item_common_picture_comment_count);
      if (tvItemCommonPictureCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_comment_status;
      TextView tvItemCommonPictureCommentStatus = ViewFinder.findChildViewById(rootView, R.id.tv_item_common_picture_comment_status);
      if (tvItemCommonPictureCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_content;
      TextView tvItemCommonPictureContent = ViewFinder.findChildViewById(rootView, R.id.tv_item_common_picture_content);
      if (tvItemCommonPictureContent == null) {
        break missingId;
      }

      // Reached only when all five lookups and the nested bind succeed. The cast requires the root
      // to be a ConstraintLayout.
      return new ItemZeroPictureBinding((ConstraintLayout) rootView, constraintLayoutItemCommonBg,
          binding_title, tvItemCommonPictureCommentCount, tvItemCommonPictureCommentStatus,
          tvItemCommonPictureContent);
    }
    // Example: if the background and title resolve but tv_item_common_picture_comment_status is
    // absent, id was last set to that id. The message then ends with
    // id/tv_item_common_picture_comment_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
