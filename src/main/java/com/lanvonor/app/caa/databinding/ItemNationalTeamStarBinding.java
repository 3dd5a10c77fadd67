/*
 * Binds the item_national_team_star layout to fields for a card header, a rounded header image, a
 * medal image and two text views. The inflate overloads create the layout and pass its root to
 * bind. bind looks up the five children in field order and either builds the immutable binding or
 * throws an exception naming the first child it could not find. getRoot returns the private
 * ConstraintLayout root.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemNationalTeamStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card and the RoundedImageView below are separate views with separate ids, so both must be
   * present in the layout.
   */
  @NonNull
  public final CardView cvItemNationalTeamStarHeader;

  @NonNull
  public final RoundedImageView ivItemNationalTeamStarHeader;

  @NonNull
  public final ImageView ivItemNationalTeamStarMadel;

  @NonNull
  public final TextView tvItemNationalTeamStarDescription;

  @NonNull
  public final TextView tvItemNationalTeamStarName;

  private ItemNationalTeamStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemNationalTeamStarHeader,
      @NonNull RoundedImageView ivItemNationalTeamStarHeader,
      @NonNull ImageView ivItemNationalTeamStarMadel,
      @NonNull TextView tvItemNationalTeamStarDescription,
      @NonNull TextView tvItemNationalTeamStarName) {
    this.rootView = rootView;
    this.cvItemNationalTeamStarHeader = cvItemNationalTeamStarHeader;
    this.ivItemNationalTeamStarHeader = ivItemNationalTeamStarHeader;
    this.ivItemNationalTeamStarMadel = ivItemNationalTeamStarMadel;
    this.tvItemNationalTeamStarDescription = tvItemNationalTeamStarDescription;
    this.tvItemNationalTeamStarName = tvItemNationalTeamStarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNationalTeamStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root's layout_ attributes
    // are then ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNationalTeamStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching inside inflate would return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.item_national_team_star, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNationalTeamStarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records the id before looking it up. If, say, the card and header image are found
    // but the medal image is not, the block exits with id equal to
    // R.id.iv_item_national_team_star_madel.
    missingId: {
      id = R.id.cv_item_national_team_star_header;
      CardView cvItemNationalTeamStarHeader = (CardView) ViewFinder.find(rootView, R.id.cv_item_national_team_star_header);
      if (cvItemNationalTeamStarHeader == null) {
        break missingId;
      }

      id = R.id.iv_item_national_team_star_header;
      // Cast to the RoundedImageView subclass; a view of another type with this id raises
      // ClassCastException.
      RoundedImageView ivItemNationalTeamStarHeader = (RoundedImageView) ViewFinder.find(rootView, R.id.iv_item_national_team_star_header);
      if (ivItemNationalTeamStarHeader == null) {
        break missingId;
      }

      id = R.id.iv_item_national_team_star_madel;
      ImageView ivItemNationalTeamStarMadel = (ImageView) ViewFinder.find(rootView, R.id.iv_item_national_team_star_madel);
      if (ivItemNationalTeamStarMadel == null) {
        break missingId;
      }

      id = R.id.tv_item_national_team_star_description;
      TextView tvItemNationalTeamStarDescription = (TextView) ViewFinder.find(rootView, R.id.tv_item_national_team_star_description);
      if (tvItemNationalTeamStarDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_national_team_star_name;
      TextView tvItemNationalTeamStarName = (TextView) ViewFinder.find(rootView, R.id.tv_item_national_team_star_name);
      if (tvItemNationalTeamStarName == null) {
        break missingId;
      }

      // All five children are non-null here; the root cast still fails if the top element is not a
      // ConstraintLayout.
      return new ItemNationalTeamStarBinding((ConstraintLayout) rootView,
          cvItemNationalTeamStarHeader, ivItemNationalTeamStarHeader, ivItemNationalTeamStarMadel,
          tvItemNationalTeamStarDescription, tvItemNationalTeamStarName);
    }
    // Resolves the recorded id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
