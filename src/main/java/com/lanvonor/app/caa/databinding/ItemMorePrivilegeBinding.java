/*
 * Binds the item_more_privilege layout, whose root is a RoundRelativeLayout holding a RecyclerView
 * and an inner RelativeLayout. inflate delegates to bind. bind finds both children by ID and
 * throws naming the first one missing, otherwise builds the binding with the root cast to its
 * rounded type.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundRelativeLayout;

import views.ViewFinder;

public final class ItemMorePrivilegeBinding implements ViewBinding {
  /**
   * The root type is RoundRelativeLayout while the child field is a plain RelativeLayout. bind
   * casts the root to the rounded class, so the layout's top element must be that class.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.relative_layout; this is a child of the root, not the root itself, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ItemMorePrivilegeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind. Attaching is done
    // afterward via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_more_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePrivilegeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // recycler_view is checked before relative_layout. If both are absent, only recycler_view is
    // reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ItemMorePrivilegeBinding((RoundRelativeLayout) rootView, recyclerView,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
