/*
 * Wraps item_event_order_list with no child lookups: the binding holds only its
 * RoundConstraintLayout root. bind therefore cannot fail on a missing view; it only checks the
 * root and casts it.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;

public final class ItemEventOrderListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  private ItemEventOrderListBinding(@NonNull RoundConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params, and attaching, when requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.item_event_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventOrderListBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, and the exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RoundConstraintLayout.
    return new ItemEventOrderListBinding((RoundConstraintLayout) rootView);
  }
}
