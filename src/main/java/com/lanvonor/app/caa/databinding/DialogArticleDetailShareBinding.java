/*
 * Holds the views of the dialog_article_detail_share layout: two LinearLayout rows and a cancel
 * TextView under a LinearLayout root. The inflate overloads build the tree and pass it to bind.
 * bind finds the three ids in order and constructs the binding, or throws naming the first id that
 * is absent, so a returned binding always has all three views.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class DialogArticleDetailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linWeChatFriend;

  @NonNull
  public final LinearLayout linWeChatMoment;

  @NonNull
  public final TextView tvCancel;

  /**
   * The two row parameters share a type with each other and with the root, so the compiler would
   * not catch them swapped; bind passes them in the order found.
   */
  private DialogArticleDetailShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linWeChatFriend, @NonNull LinearLayout linWeChatMoment,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.linWeChatFriend = linWeChatFriend;
    this.linWeChatMoment = linWeChatMoment;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException from addView; the parent
   * otherwise only supplies layout params during inflation.
   */
  @NonNull
  public static DialogArticleDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_article_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleDetailShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids here mix naming styles, with tvCancel below in camel case and this one with
      // underscores. Each must match the layout's id name exactly, case included.
      id = R.id.lin_weChat_friend;
      LinearLayout linWeChatFriend = ViewFinder.find(rootView, id);
      if (linWeChatFriend == null) {
        break missingId;
      }

      id = R.id.lin_weChat_moment;
      LinearLayout linWeChatMoment = ViewFinder.find(rootView, id);
      if (linWeChatMoment == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewFinder.find(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all three
      // lookups have succeeded.
      return new DialogArticleDetailShareBinding((LinearLayout) rootView, linWeChatFriend,
          linWeChatMoment, tvCancel);
    }
    // For example, with both rows present but tvCancel absent, id holds R.id.tvCancel when the
    // block is left, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
