/*
 * Binds the item_race_label_pop layout, a RelativeLayout root with a single RoundTextView, to a
 * binding object. The inflate overloads load the layout and call bind. bind looks up that one view
 * and either returns the binding or throws an exception naming the missing id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ItemRaceLabelPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RoundTextView, though other layouts use the same tv_name id for a plain TextView.
   */
  @NonNull
  public final RoundTextView tvName;

  private ItemRaceLabelPopBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaceLabelPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaceLabelPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching inside inflate would return the parent
    // rather than this root.
    View root = inflater.inflate(R.layout.item_race_label_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaceLabelPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block has one exit path, taken when the tv_name lookup returns null.
    missingId: {
      id = R.id.tv_name;
      // A view with this id that is not a RoundTextView raises ClassCastException.
      RoundTextView tvName = (RoundTextView) ViewFinder.find(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws if the top element is not a RelativeLayout.
      return new ItemRaceLabelPopBinding((RelativeLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
