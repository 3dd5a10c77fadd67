/*
 * Binds the item_home_tab_run_china_label layout, a RelativeLayout root with a single
 * RoundTextView. inflate delegates to bind, which checks that one child and then builds the
 * instance. No binding exists without its tvName view.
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

public final class ItemHomeTabRunChinaLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView tvName;

  /**
   * Reached only from bind, so tvName is never null in a constructed instance.
   */
  private ItemHomeTabRunChinaLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabRunChinaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabRunChinaLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is returned because attachToRoot is false. addView then
    // attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tab_run_china_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabRunChinaLabelBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_name;
      RoundTextView tvName = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeTabRunChinaLabelBinding((RelativeLayout) rootView, tvName);
    }
    // The only failure reaching here is a missing tv_name, since id is assigned once before the
    // single check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
