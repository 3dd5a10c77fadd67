/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, to six views: a nested
 * ConstraintLayout, a MagicIndicator, a TextView, two RoundTextViews and a CustomViewPager.
 * Callers inflate through either overload or bind an existing root. bind runs six ordered lookups
 * and builds the binding only if none returns null; the first missing view ends binding with an
 * exception that carries its resource name.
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
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;
import com.synonor.common.widget.view.widget.BottomNavigation.view.CustomViewPager;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout separate from the root; getRoot returns the outer layout, not this
   * one.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final RoundTextView tvRelease;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvError, @NonNull RoundTextView tvRelease, @NonNull RoundTextView tvSearch,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.tabLayout = tabLayout;
    this.tvError = tvError;
    this.tvRelease = tvRelease;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the fragment_home root itself, so bind can cast
    // it. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id names the view whose lookup is running; the fall-through path reads it to build the error
    // message.
    int id;
    id = R.id.background;
    ConstraintLayout background = (ConstraintLayout) ViewFinder.findView(rootView, R.id.background);
    if (background != null) {
      id = R.id.tabLayout;
      // Each result is cast to the declared widget type, so the layout must use that type for this
      // id, or a ClassCastException results.
      MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findView(rootView, R.id.tabLayout);
      if (tabLayout != null) {
        id = R.id.tv_error;
        TextView tvError = (TextView) ViewFinder.findView(rootView, R.id.tv_error);
        if (tvError != null) {
          id = R.id.tv_release;
          RoundTextView tvRelease = (RoundTextView) ViewFinder.findView(rootView, R.id.tv_release);
          if (tvRelease != null) {
            id = R.id.tv_search;
            RoundTextView tvSearch = (RoundTextView) ViewFinder.findView(rootView, R.id.tv_search);
            if (tvSearch != null) {
              id = R.id.viewPager;
              CustomViewPager viewPager = (CustomViewPager) ViewFinder.findView(rootView, R.id.viewPager);
              if (viewPager != null) {
                // All six children were found; the root must be a ConstraintLayout for this cast.
                return new FragmentHomeBinding((ConstraintLayout) rootView, background, tabLayout,
                    tvError, tvRelease, tvSearch, viewPager);
              }
            }
          }
        }
      }
    }
    // Example: if tv_search is absent, background through tv_release resolve, id is
    // R.id.tv_search, and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
