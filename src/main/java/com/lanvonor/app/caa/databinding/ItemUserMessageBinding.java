/*
 * Wraps the inflated item_user_message layout, keeping its ConstraintLayout root and four child
 * views in final fields so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind can also be called on a view inflated elsewhere.
 * It looks up each child by id in a fixed order and builds the instance through the private
 * constructor. A missing child stops construction with a NullPointerException naming the first id
 * not found.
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

public final class ItemUserMessageBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemSystemMessageHeader;

  @NonNull
  public final TextView tvItemSystemMessageContent;

  @NonNull
  public final TextView tvItemSystemMessageName;

  @NonNull
  public final TextView tvItemSystemMessageTime;

  private ItemUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemSystemMessageHeader,
      @NonNull TextView tvItemSystemMessageContent, @NonNull TextView tvItemSystemMessageName,
      @NonNull TextView tvItemSystemMessageTime) {
    this.rootView = rootView;
    this.ivItemSystemMessageHeader = ivItemSystemMessageHeader;
    this.tvItemSystemMessageContent = tvItemSystemMessageContent;
    this.tvItemSystemMessageName = tvItemSystemMessageName;
    this.tvItemSystemMessageTime = tvItemSystemMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout root itself. Passing
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_system_message_header;
      RoundedImageView ivItemSystemMessageHeader = ViewFinder.findChildViewById(rootView, R.id.iv_item_system_message_header);
      if (ivItemSystemMessageHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_system_message_content;
      TextView tvItemSystemMessageContent = ViewFinder.findChildViewById(rootView, R.id.tv_item_system_message_content);
      if (tvItemSystemMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_item_system_message_name;
      TextView tvItemSystemMessageName = ViewFinder.findChildViewById(rootView, R.id.tv_item_system_message_name);
      if (tvItemSystemMessageName == null) {
        break missingId;
      }

      id = R.id.tv_item_system_message_time;
      TextView tvItemSystemMessageTime = ViewFinder.findChildViewById(rootView, R.id.tv_item_system_message_time);
      if (tvItemSystemMessageTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemUserMessageBinding((ConstraintLayout) rootView, ivItemSystemMessageHeader,
          tvItemSystemMessageContent, tvItemSystemMessageName, tvItemSystemMessageTime);
    }
    // For example, if the header is found but the content view is not, id still holds
    // tv_item_system_message_content and the message ends with id/tv_item_system_message_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
