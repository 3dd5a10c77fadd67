/*
 * Holds the views of pop_race_type: a LinearLayout root with two RecyclerViews, cancel and confirm
 * RoundTextViews, and a plain View. Callers either inflate the layout or pass an existing root to
 * bind. bind checks five ids in a fixed order and builds the binding only when every one resolves.
 * Otherwise it throws a NullPointerException naming the first id not found, so a layout used with
 * this class must keep all five ids.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

public final class PopRaceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * recyclerViewRace and recyclerViewType share a type, so only their constructor position keeps
   * them apart.
   */
  @NonNull
  public final RecyclerView recyclerViewRace;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * Typed as plain View, so any widget class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Arguments follow bind's lookup order. Swapping the two RecyclerViews or the two RoundTextViews
   * would still compile but wire each field to the other view.
   */
  private PopRaceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRace, @NonNull RecyclerView recyclerViewType,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerViewRace = recyclerViewRace;
    this.recyclerViewType = recyclerViewType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is manual, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_race_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRaceTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break carries out the failing id. With tv_cancel
    // and view both missing, the message names tv_cancel.
    missingId: {
      id = R.id.recycler_view_race;
      RecyclerView recyclerViewRace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRace == null) {
        break missingId;
      }

      id = R.id.recycler_view_type;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The cast to RoundTextView happens on assignment, so a plain TextView under this id throws
      // ClassCastException, not the missing-id error.
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root must itself be a
      // LinearLayout for this cast to succeed.
      return new PopRaceTypeBinding((LinearLayout) rootView, recyclerViewRace, recyclerViewType,
          tvCancel, tvConfirm, view);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
