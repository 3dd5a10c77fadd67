/*
 * Wraps item_common_line, a ConstraintLayout root with one required child that is exposed as a
 * plain View, so callers get no type-specific API for it. inflate builds the tree, optionally
 * attaches it, then calls bind, which either resolves the child or throws with its resource name.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ItemCommonLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewItemCommonLine;

  private ItemCommonLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewItemCommonLine) {
    this.rootView = rootView;
    this.viewItemCommonLine = viewItemCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_line, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_item_common_line;
      // There is no cast, so a view of any type with this ID is accepted; only its absence fails
      // the bind.
      View viewItemCommonLine = ViewFinder.find(rootView, R.id.view_item_common_line);
      if (viewItemCommonLine == null) {
        break missingId;
      }

      // The root cast still requires a ConstraintLayout, even though only the child is looked up.
      return new ItemCommonLineBinding((ConstraintLayout) rootView, viewItemCommonLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
