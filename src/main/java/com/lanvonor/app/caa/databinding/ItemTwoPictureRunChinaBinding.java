/*
 * Binds R.layout.item_two_picture_run_china, which has a RelativeLayout root, two rounded images
 * (left, right) and text views for comment count and content. It has no background container,
 * status view or nested header binding, unlike ItemTwoPictureBinding. inflate builds the tree and
 * calls bind. bind checks four ids in order, returning the binding or throwing with the first id
 * not found.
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

public final class ItemTwoPictureRunChinaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivItemTwoPictureLeft;

  @NonNull
  public final RoundedImageView ivItemTwoPictureRight;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  /**
   * Private; reached only from bind after all four lookups succeed, so the final fields are never
   * null.
   */
  private ItemTwoPictureRunChinaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivItemTwoPictureLeft,
      @NonNull RoundedImageView ivItemTwoPictureRight,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.ivItemTwoPictureLeft = ivItemTwoPictureLeft;
    this.ivItemTwoPictureRight = ivItemTwoPictureRight;
    this.tvItemCommonPictureCommentCount = tvItemCommonPictureCommentCount;
    this.tvItemCommonPictureContent = tvItemCommonPictureContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoPictureRunChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoPictureRunChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView runs only when attachToParent is true, which
    // requires a non-null parent at that point.
    View root = inflater.inflate(R.layout.item_two_picture_run_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoPictureRunChinaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run left, right, count, content. With the left image missing, nothing after it is
      // looked up and the message names iv_item_two_picture_left.
      id = R.id.iv_item_two_picture_left;
      // Only a null result goes to the named error; a non-RoundedImageView under this id throws
      // ClassCastException from the cast.
      RoundedImageView ivItemTwoPictureLeft = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemTwoPictureLeft == null) {
        break missingId;
      }

      id = R.id.iv_item_two_picture_right;
      RoundedImageView ivItemTwoPictureRight = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivItemTwoPictureRight == null) {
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

      // The root must be a RelativeLayout, the type getRoot returns.
      return new ItemTwoPictureRunChinaBinding((RelativeLayout) rootView, ivItemTwoPictureLeft,
          ivItemTwoPictureRight, tvItemCommonPictureCommentCount, tvItemCommonPictureContent);
    }
    // id is the lookup that broke out of the block. getResourceName gives its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
