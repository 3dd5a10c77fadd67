/*
 * Binds two TextViews, tv_left and tv_right, that the component_order_text_view layout places
 * directly into a caller-supplied parent. Unlike the other bindings here, inflate requires a
 * parent and binds the parent itself, so getRoot returns that parent rather than a newly inflated
 * view.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

import java.util.Objects;

public final class ComponentOrderTextViewBinding implements ViewBinding {
  /**
   * Typed as View, because the root is whatever view was passed to bind, taken without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ComponentOrderTextViewBinding(@NonNull View rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent, before anything is inflated,
    // since this layout is only ever inflated into a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the new views become
    // children of parent and bind searches from parent.
    inflater.inflate(R.layout.component_order_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentOrderTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewFinder.find(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewFinder.find(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is stored as given, so for a binding made by inflate it is the caller's parent.
      return new ComponentOrderTextViewBinding(rootView, tvLeft, tvRight);
    }
    // For example, if tv_left is found but tv_right is not, id still holds R.id.tv_right and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
