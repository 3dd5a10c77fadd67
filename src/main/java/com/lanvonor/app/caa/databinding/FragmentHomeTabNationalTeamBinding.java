/*
 * Binds the fragment_home_tab_national_team layout, a ConstraintLayout root, to its one required
 * ImageView. Inflation goes through bind, which looks up iv_background and either returns the
 * binding or throws naming that id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class FragmentHomeTabNationalTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  private FragmentHomeTabNationalTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabNationalTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabNationalTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false keeps the returned view as the layout root, which bind casts.
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_home_tab_national_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabNationalTeamBinding bind(@NonNull View rootView) {
    ImageView ivBackground = (ImageView) ViewFinder.findView(rootView, R.id.iv_background);
    // With only one view there is no id tracking; the failure path names R.id.iv_background
    // directly.
    if (ivBackground == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_background);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound root to be a ConstraintLayout.
    return new FragmentHomeTabNationalTeamBinding((ConstraintLayout) rootView, ivBackground);
  }
}
