/*
 * Binds the item_race layout's LinearLayout root and four text views, for the address, game time,
 * name and sign time, to public final fields. Inflation always goes through bind. bind looks up
 * the four views in field order and builds the binding only when every view is present. Otherwise
 * it throws an exception naming the first missing id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ItemRaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGameTime;

  /**
   * R.id.tv_name is also used by other layouts; here bind casts it to TextView, while
   * ItemRaceLabelPopBinding casts it to RoundTextView.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignTime;

  private ItemRaceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvGameTime, @NonNull TextView tvName, @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvGameTime = tvGameTime;
    this.tvName = tvName;
    this.tvSignTime = tvSignTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind casts to
    // LinearLayout, instead of the parent.
    View root = inflater.inflate(R.layout.item_race, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if tv_address and tv_game_time are found but tv_name is not, id holds
    // R.id.tv_name when the block exits, and tv_sign_time is never looked up.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewFinder.find(rootView, R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = (TextView) ViewFinder.find(rootView, R.id.tv_game_time);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.find(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = (TextView) ViewFinder.find(rootView, R.id.tv_sign_time);
      if (tvSignTime == null) {
        break missingId;
      }

      // All four text views are non-null here; the root cast throws if the top element is not a
      // LinearLayout.
      return new ItemRaceBinding((LinearLayout) rootView, tvAddress, tvGameTime, tvName, tvSignTime);
    }
    // The recorded id becomes a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
