/*
 * Binds the fragment_race_list layout, a NestedScrollView root that holds one SmartRefreshLayout,
 * to a typed holder. Both inflate paths end in bind. bind looks up the refresh layout by id and
 * throws with its resource name if it is absent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.ViewFinder;

public final class FragmentRaceListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  private FragmentRaceListBinding(@NonNull NestedScrollView rootView,
      @NonNull SmartRefreshLayout refreshSmart) {
    this.rootView = rootView;
    this.refreshSmart = refreshSmart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view as the layout
    // root rather than the parent. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_race_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refreshSmart;
      // This is the only required child, so this lookup alone decides whether bind succeeds or
      // throws.
      SmartRefreshLayout refreshSmart = ViewFinder.findView(rootView, id);
      if (refreshSmart == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing refreshSmart is reported
      // before a wrong root type would be.
      return new FragmentRaceListBinding((NestedScrollView) rootView, refreshSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
