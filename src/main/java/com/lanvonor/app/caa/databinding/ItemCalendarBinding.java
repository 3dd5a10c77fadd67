/*
 * Binds one item_calendar row: a ConstraintLayout holding a RoundedImageView, a TextView, two
 * RoundTextViews and a plain divider View. inflate builds the view tree and passes its root to
 * bind. bind resolves the five children by their camelCase ids in a fixed order and returns them
 * as public final fields for the caller to fill.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundTextView tvLiveTime;

  @NonNull
  public final RoundTextView tvStatus;

  /**
   * viewLine is kept as a plain View, so bind applies no cast and any view class at that id is
   * accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvDesc, @NonNull RoundTextView tvLiveTime, @NonNull RoundTextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvLiveTime = tvLiveTime;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated ConstraintLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each lookup overwrites id first. For example, if ivImg and tvDesc resolve but tvLiveTime
    // does not, id is R.id.tvLiveTime at the break, tvStatus and viewLine are never checked, and
    // the message names tvLiveTime.
    missingId: {
      id = R.id.ivImg;
      RoundedImageView ivImg = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      // tvLiveTime and tvStatus must be RoundTextView in the layout, or these casts throw a
      // ClassCastException before the null check runs.
      RoundTextView tvLiveTime = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RoundTextView tvStatus = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewFinder.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast comes after all five children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemCalendarBinding((ConstraintLayout) rootView, ivImg, tvDesc, tvLiveTime,
          tvStatus, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
