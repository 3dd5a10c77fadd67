/*
 * Binds the item_one_picture_run_china layout: a RelativeLayout root holding a rounded picture and
 * two text views. It uses the same id constants as ItemOnePictureBinding for the picture, comment
 * count and content views, but it has no background layout, title section or status text. The
 * inflate overloads create the layout and pass its root to bind. bind checks each child in order
 * and throws an exception naming the first one that is missing.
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

public final class ItemOnePictureRunChinaBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed RelativeLayout, so bind's final cast fails for any other root
   * element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivItemOnePicture;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  private ItemOnePictureRunChinaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivItemOnePicture,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.ivItemOnePicture = ivItemOnePicture;
    this.tvItemCommonPictureCommentCount = tvItemCommonPictureCommentCount;
    this.tvItemCommonPictureContent = tvItemCommonPictureContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnePictureRunChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent makes LayoutInflater ignore the root's layout_ attributes until
    // a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePictureRunChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_picture_run_china, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePictureRunChinaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the picture is found but the comment count is not, the block exits with id equal to
    // R.id.tv_item_common_picture_comment_count, and the content view is not checked.
    missingId: {
      id = R.id.iv_item_one_picture;
      // Cast to RoundedImageView; a view of another class with this id raises ClassCastException.
      RoundedImageView ivItemOnePicture = (RoundedImageView) ViewFinder.find(rootView, R.id.iv_item_one_picture);
      if (ivItemOnePicture == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_comment_count;
      TextView tvItemCommonPictureCommentCount = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_picture_comment_count);
      if (tvItemCommonPictureCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_content;
      TextView tvItemCommonPictureContent = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_picture_content);
      if (tvItemCommonPictureContent == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new ItemOnePictureRunChinaBinding((RelativeLayout) rootView, ivItemOnePicture,
          tvItemCommonPictureCommentCount, tvItemCommonPictureContent);
    }
    // getResourceName turns the int id into its name and throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
