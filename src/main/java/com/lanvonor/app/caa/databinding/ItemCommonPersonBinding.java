/*
 * Wraps item_common_person, a ConstraintLayout row with a rounded header image, a medal image and
 * five text views, two of which are RoundTextView. bind resolves the seven children in field
 * order, casts each to its declared type, and builds the binding only if all are found. The fields
 * are final and set once in the private constructor, so a binding always points at the view tree
 * it was bound from. A failed lookup stops at that child and throws an exception naming its
 * resource ID.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemCommonPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemCommonPersonHeader;

  @NonNull
  public final ImageView ivItemCommonPersonMedal;

  @NonNull
  public final TextView tvItemCommonContent;

  @NonNull
  public final RoundTextView tvItemCommonPersonAttention;

  @NonNull
  public final TextView tvItemCommonPersonName;

  @NonNull
  public final TextView tvItemCommonPersonTime;

  @NonNull
  public final RoundTextView tvItemCommonTime;

  private ItemCommonPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemCommonPersonHeader,
      @NonNull ImageView ivItemCommonPersonMedal, @NonNull TextView tvItemCommonContent,
      @NonNull RoundTextView tvItemCommonPersonAttention, @NonNull TextView tvItemCommonPersonName,
      @NonNull TextView tvItemCommonPersonTime, @NonNull RoundTextView tvItemCommonTime) {
    this.rootView = rootView;
    this.ivItemCommonPersonHeader = ivItemCommonPersonHeader;
    this.ivItemCommonPersonMedal = ivItemCommonPersonMedal;
    this.tvItemCommonContent = tvItemCommonContent;
    this.tvItemCommonPersonAttention = tvItemCommonPersonAttention;
    this.tvItemCommonPersonName = tvItemCommonPersonName;
    this.tvItemCommonPersonTime = tvItemCommonPersonTime;
    this.tvItemCommonTime = tvItemCommonTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_person, parent, false);
    // The attach happens here rather than inside LayoutInflater.inflate, and bind receives the
    // same root either way. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPersonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, and break carries it out of the block to
    // the throw.
    missingId: {
      id = R.id.iv_item_common_person_header;
      // The cast requires the view with this ID to be a RoundedImageView. A plain ImageView there
      // would throw ClassCastException instead of the missing-view error.
      RoundedImageView ivItemCommonPersonHeader = (RoundedImageView) ViewFinder.find(rootView, R.id.iv_item_common_person_header);
      if (ivItemCommonPersonHeader == null) {
        break missingId;
      }

      id = R.id.iv_item_common_person_medal;
      ImageView ivItemCommonPersonMedal = (ImageView) ViewFinder.find(rootView, R.id.iv_item_common_person_medal);
      if (ivItemCommonPersonMedal == null) {
        break missingId;
      }

      id = R.id.tv_item_common_content;
      TextView tvItemCommonContent = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_content);
      if (tvItemCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_item_common_person_attention;
      // The same applies to both RoundTextView fields: the layout must use that exact widget type,
      // or a subclass, at these IDs.
      RoundTextView tvItemCommonPersonAttention = (RoundTextView) ViewFinder.find(rootView, R.id.tv_item_common_person_attention);
      if (tvItemCommonPersonAttention == null) {
        break missingId;
      }

      id = R.id.tv_item_common_person_name;
      TextView tvItemCommonPersonName = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_person_name);
      if (tvItemCommonPersonName == null) {
        break missingId;
      }

      id = R.id.tv_item_common_person_time;
      TextView tvItemCommonPersonTime = (TextView) ViewFinder.find(rootView, R.id.tv_item_common_person_time);
      if (tvItemCommonPersonTime == null) {
        break missingId;
      }

      id = R.id.tv_item_common_time;
      // This is the last lookup, so reaching it means the other six were found. Example: if only
      // this view is missing, id becomes R.id.tv_item_common_time and the message names it.
      RoundTextView tvItemCommonTime = (RoundTextView) ViewFinder.find(rootView, R.id.tv_item_common_time);
      if (tvItemCommonTime == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; the children's types were already checked
      // by the casts above.
      return new ItemCommonPersonBinding((ConstraintLayout) rootView, ivItemCommonPersonHeader,
          ivItemCommonPersonMedal, tvItemCommonContent, tvItemCommonPersonAttention,
          tvItemCommonPersonName, tvItemCommonPersonTime, tvItemCommonTime);
    }
    // Reached only through a break, never after a successful construction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
