/*
 * Binds R.layout.item_system_message, which has a ConstraintLayout root and three text views for
 * content, time and title. inflate builds the tree and hands it to bind. bind looks up the three
 * ids in a fixed order and returns a binding with every field set. If a lookup returns null, bind
 * stops and throws, naming that id. After construction the fields are final and never change.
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

import views.ViewFinder;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemSystemMessageContent;

  @NonNull
  public final TextView tvItemSystemMessageTime;

  @NonNull
  public final TextView tvItemSystemMessageTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this only when all three
   * lookups returned non-null views.
   */
  private ItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemSystemMessageContent, @NonNull TextView tvItemSystemMessageTime,
      @NonNull TextView tvItemSystemMessageTitle) {
    this.rootView = rootView;
    this.tvItemSystemMessageContent = tvItemSystemMessageContent;
    this.tvItemSystemMessageTime = tvItemSystemMessageTime;
    this.tvItemSystemMessageTitle = tvItemSystemMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null. Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order content, time, title. The block exits at the first null, so if
      // both time and title are missing, only the time id is reported.
      id = R.id.tv_item_system_message_content;
      TextView tvItemSystemMessageContent = (TextView) ViewFinder.find(rootView, id);
      if (tvItemSystemMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_item_system_message_time;
      TextView tvItemSystemMessageTime = (TextView) ViewFinder.find(rootView, id);
      if (tvItemSystemMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_item_system_message_title;
      TextView tvItemSystemMessageTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvItemSystemMessageTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException instead
      // of the missing-id error.
      return new ItemSystemMessageBinding((ConstraintLayout) rootView, tvItemSystemMessageContent,
          tvItemSystemMessageTime, tvItemSystemMessageTitle);
    }
    // id still holds the id of the lookup that returned null. getResourceName turns it into the
    // package:type/entry form that the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
