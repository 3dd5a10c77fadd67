/*
 * Binds the tab indicator, the right-hand text view and the view pager of the fragment_match
 * layout to final fields. Either inflate path ends in bind, which checks the three ids in a fixed
 * order. If any is missing, bind throws a NullPointerException carrying that id's resource name;
 * otherwise it wraps the root and the three views.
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
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;

import views.ViewFinder;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so construction goes through bind once all three views are non-null.
   */
  private FragmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tvRightText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvRightText = tvRightText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens separately so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_rightText;
      TextView tvRightText = ViewFinder.findView(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new FragmentMatchBinding((ConstraintLayout) rootView, tabLayout, tvRightText,
          viewPager);
    }
    // If tabLayout and tvRightText are found but viewPager is not, id holds R.id.viewPager and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
