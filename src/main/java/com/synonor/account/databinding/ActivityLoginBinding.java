/*
 * Connects the login activity layout to typed fields. The inflate methods build the tree from
 * LayoutIds.activity_login and then call bind. bind finds five children by id in order and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. If any of them is
 * missing, a NullPointerException names the first one not found.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btWechatLogin;

  @NonNull
  public final FrameLayout containerLogin;

  @NonNull
  public final ImageView loginRootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRightText;

  /**
   * Reached only from bind, after every view passed its null check.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btWechatLogin,
      @NonNull FrameLayout containerLogin, @NonNull ImageView loginRootView,
      @NonNull Toolbar toolbar, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.btWechatLogin = btWechatLogin;
    this.containerLogin = containerLogin;
    this.loginRootView = loginRootView;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; when
    // attachToParent is true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The lookups run in a fixed order, and id always holds the id currently being looked up, so a
    // break reports exactly the first missing view.
    missingId: {
      id = ViewIds.bt_wechat_login;
      ImageView btWechatLogin = ViewFinder.findChildViewById(rootView, id);
      if (btWechatLogin == null) {
        break missingId;
      }

      id = ViewIds.container_login;
      FrameLayout containerLogin = ViewFinder.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = ViewIds.login_root_view;
      ImageView loginRootView = ViewFinder.findChildViewById(rootView, id);
      if (loginRootView == null) {
        break missingId;
      }

      // The Toolbar is found by id like any other child view; bind does nothing to configure it.
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_right_text;
      TextView tvRightText = ViewFinder.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btWechatLogin, containerLogin,
          loginRootView, toolbar, tvRightText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
