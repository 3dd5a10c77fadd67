/*
 * Binds the item_annex layout, a LinearLayout root holding an ImageView ivDown and a TextView
 * tvName. inflate builds the view tree and passes its root to bind. bind checks both ids and
 * returns a binding that exposes them, or throws a NullPointerException that names the first
 * missing id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ItemAnnexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvName;

  private ItemAnnexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated LinearLayout, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.item_annex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnexBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // iv_down is checked before tv_name. If both are absent, the message names iv_down only.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemAnnexBinding((LinearLayout) rootView, ivDown, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
