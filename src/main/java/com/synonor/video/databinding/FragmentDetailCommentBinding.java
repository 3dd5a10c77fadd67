/*
 * Wraps the fragment_detail_comment layout, whose root is a NestedScrollView, in a ViewBinding
 * that exposes only that root. Both inflate overloads end in bind, and bind can also take a view
 * that was already inflated elsewhere.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;

import java.util.Objects;

public final class FragmentDetailCommentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentDetailCommentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCommentBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView. A root of any
    // other type fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentDetailCommentBinding((NestedScrollView) rootView);
  }
}
