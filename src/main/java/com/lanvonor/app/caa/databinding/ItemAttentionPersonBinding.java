/*
 * Binds the item_attention_person layout, a ConstraintLayout root holding a RoundedImageView
 * header and a TextView name. inflate builds the view tree and passes its root to bind. bind
 * resolves the two ids in order and returns a binding that exposes them, or throws a
 * NullPointerException that names the missing id.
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
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemAttentionPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemAttentionHeader;

  @NonNull
  public final TextView tvItemAttentionName;

  private ItemAttentionPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemAttentionHeader, @NonNull TextView tvItemAttentionName) {
    this.rootView = rootView;
    this.ivItemAttentionHeader = ivItemAttentionHeader;
    this.tvItemAttentionName = tvItemAttentionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the call returns the layout root that
    // bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_attention_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionPersonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The ids iv_item_attention_header and tv_item_attention_name are the same ones
    // ItemAttentionBinding uses. Each binding searches only the root passed to it, so both layouts
    // can reuse them. If the header is missing, the name is never looked up and the message names
    // the header id.
    missingId: {
      id = R.id.iv_item_attention_header;
      RoundedImageView ivItemAttentionHeader =
          (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItemAttentionHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_attention_name;
      TextView tvItemAttentionName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttentionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemAttentionPersonBinding((ConstraintLayout) rootView, ivItemAttentionHeader,
          tvItemAttentionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
