/*
 * Binds the fragment_home_fitness_hall layout, rooted in a CoordinatorLayout, to an AppBarLayout,
 * a RecyclerView and a ViewPager. Either inflate overload routes to bind, which resolves the three
 * views in order. It returns a binding only when all are present; otherwise it throws with the
 * missing view's resource name.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;
import com.google.android.material.appbar.AppBarLayout;

import views.ViewFinder;

public final class FragmentHomeFitnessHallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvTopItem;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeFitnessHallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvTopItem,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvTopItem = rvTopItem;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFitnessHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFitnessHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the CoordinatorLayout root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_home_fitness_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFitnessHallBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after falling out of the nested checks, it still identifies
    // the view that was not found.
    int id;
    id = R.id.appBarLayout;
    AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(rootView, R.id.appBarLayout);
    if (appBarLayout != null) {
      id = R.id.rv_top_item;
      RecyclerView rvTopItem = (RecyclerView) ViewFinder.findView(rootView, R.id.rv_top_item);
      if (rvTopItem != null) {
        id = R.id.viewPager;
        // A null here, for example, leaves id at R.id.viewPager after the first two lookups
        // succeeded.
        ViewPager viewPager = (ViewPager) ViewFinder.findView(rootView, R.id.viewPager);
        if (viewPager != null) {
          // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
          return new FragmentHomeFitnessHallBinding((CoordinatorLayout) rootView, appBarLayout,
              rvTopItem, viewPager);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
