/*
 * Binds the main layout, whose ConstraintLayout root must contain a BottomNavigation with the ID
 * bottomNavigationBar. inflate always inflates without attaching, adds the root to parent only on
 * request, and then calls bind. If that single lookup returns null, bind throws a
 * NullPointerException naming bottomNavigationBar.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation;

import views.ViewFinder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigation bottomNavigationBar;

  /**
   * Sole constructor, reached only from bind once the navigation bar has been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigation bottomNavigationBar) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, id can only hold R.id.bottomNavigationBar when the block is left.
   * A root that is not a ConstraintLayout fails the cast in the return statement instead.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      BottomNavigation bottomNavigationBar = (BottomNavigation) ViewFinder.findView(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
