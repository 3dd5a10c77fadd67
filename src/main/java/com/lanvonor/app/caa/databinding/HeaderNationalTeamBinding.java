/*
 * Binds the header_national_team layout, a ConstraintLayout root with one RecyclerView and one
 * TextView, to a typed holder. Both inflate overloads create the tree and call bind. bind looks up
 * the two children in order and returns a binding only when both exist; otherwise it throws,
 * naming the missing id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class HeaderNationalTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final TextView tvStar;

  private HeaderNationalTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStar, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.rvStar = rvStar;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNationalTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNationalTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view as the layout
    // root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_national_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNationalTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rv_star is checked before tv_star, so if both are missing the message names rv_star.
      id = R.id.rv_star;
      RecyclerView rvStar = ViewFinder.findView(rootView, id);
      if (rvStar == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewFinder.findView(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found. A tree with
      // another root type throws ClassCastException here.
      return new HeaderNationalTeamBinding((ConstraintLayout) rootView, rvStar, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
