/*
 * Gives typed access to the five views of the activity_webview layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree and call bind. bind finds
 * container_webview, iv_back, iv_close, rl_toolbar and tv_title in that order. It either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerWebview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by its own id, separately from the root, even though both have the RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivBack and ivClose share a type, so the compiler would not catch them swapped; bind passes
   * them in this parameter order.
   */
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerWebview, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerWebview = containerWebview;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlToolbar = rlToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. The root is
   * inflated unattached and added afterwards, so a non-null parent supplies layout params either
   * way.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container_webview;
      FrameLayout containerWebview = ViewFinder.find(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.find(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewFinder.find(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewFinder.find(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all five ids
      // were already found.
      return new ActivityWebviewBinding((RelativeLayout) rootView, containerWebview, ivBack, ivClose,
          rlToolbar, tvTitle);
    }
    // For example, a layout that has container_webview and iv_back but lacks iv_close stops at the
    // third check, and the message names iv_close's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
