/*
 * Binds the item_zero_picture_run_china layout, whose root is a RelativeLayout, to two text views
 * for a comment count and content. bind checks tv_item_common_picture_comment_count and then
 * tv_item_common_picture_content, throwing with the resource name of the first missing id. inflate
 * only builds the tree before delegating to bind.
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

import views.ViewFinder;

public final class ItemZeroPictureRunChinaBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which getRoot returns, unlike the ConstraintLayout roots of the other
   * item layouts here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemCommonPictureCommentCount;

  @NonNull
  public final TextView tvItemCommonPictureContent;

  private ItemZeroPictureRunChinaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemCommonPictureCommentCount,
      @NonNull TextView tvItemCommonPictureContent) {
    this.rootView = rootView;
    this.tvItemCommonPictureCommentCount = tvItemCommonPictureCommentCount;
    this.tvItemCommonPictureContent = tvItemCommonPictureContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZeroPictureRunChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout params from XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZeroPictureRunChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterward, so bind always receives the inflated root. Passing
    // true with a null parent throws on that call.
    View root = inflater.inflate(R.layout.item_zero_picture_run_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZeroPictureRunChinaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_item_common_picture_comment_count;
      TextView tvItemCommonPictureCommentCount = ViewFinder.findChildViewById(rootView, R.id.tv_item_common_picture_comment_count);
      if (tvItemCommonPictureCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_common_picture_content;
      TextView tvItemCommonPictureContent = ViewFinder.findChildViewById(rootView, R.id.tv_item_common_picture_content);
      if (tvItemCommonPictureContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, a case the id
      // checks above do not cover.
      return new ItemZeroPictureRunChinaBinding((RelativeLayout) rootView,
          tvItemCommonPictureCommentCount, tvItemCommonPictureContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
