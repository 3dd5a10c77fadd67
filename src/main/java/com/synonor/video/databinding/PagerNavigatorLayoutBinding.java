/*
 * Binds the pager_navigator_layout layout, whose root is a HorizontalScrollView containing two
 * LinearLayouts, indicatorContainer and titleContainer. bind looks up the two containers by id and
 * takes the scroll view from the root itself without a lookup. It throws a NullPointerException
 * naming the first container that is missing. The inflate overloads inflate the layout, optionally
 * attach it, and then delegate to bind.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import views.ViewFinder;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * This field refers to the same object that getRoot returns, so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.scrollView = scrollView;
    this.titleContainer = titleContainer;
  }

  @NonNull
  @Override
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and gets its layout params from the parent when one is
    // given. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.pager_navigator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it at the container that could not be
      // found.
      id = ViewIds.indicatorContainer;
      LinearLayout indicatorContainer = ViewFinder.find(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // The scrollView step above cannot fail, so only the two container lookups can trigger the
      // error path.
      id = ViewIds.titleContainer;
      LinearLayout titleContainer = ViewFinder.find(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as scrollView. Both casts need
      // the root to be a HorizontalScrollView.
      return new PagerNavigatorLayoutBinding((HorizontalScrollView) rootView, indicatorContainer, scrollView, titleContainer);
    }
    // The message names the first missing container. If indicatorContainer is missing,
    // titleContainer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
