/*
 * Binds the pager_navigator_layout_no_scroll layout, a FrameLayout root holding two required
 * LinearLayouts, indicatorContainer and titleContainer. Unlike the scrolling variant, it has no
 * scroll view field, and the root is a plain FrameLayout. bind looks up indicatorContainer first
 * and then titleContainer. It returns the binding only when both are found, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import views.ViewFinder;

public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutNoScrollBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.titleContainer = titleContainer;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is done separately, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(LayoutIds.pager_navigator_layout_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View rootView) {
    int id;
    // If this lookup returns null, the break leaves id at ViewIds.indicatorContainer, and
    // titleContainer is not looked up.
    missingId: {
      id = ViewIds.indicatorContainer;
      LinearLayout indicatorContainer = ViewFinder.find(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // This lookup is reached only after indicatorContainer was found, so a break here always
      // reports titleContainer.
      id = ViewIds.titleContainer;
      LinearLayout titleContainer = ViewFinder.find(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException. Both containers are
      // stored exactly as they were found.
      return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView, indicatorContainer,
          titleContainer);
    }
    // The id of the failing lookup is turned into its resource name, so the exception message
    // identifies the missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
