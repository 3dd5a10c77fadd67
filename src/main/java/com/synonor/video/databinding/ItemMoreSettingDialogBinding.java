/*
 * Binds the item_more_setting_dialog layout, a RelativeLayout root with one required TextView,
 * tvName. The inflate overloads inflate the layout and optionally attach it to a parent, then pass
 * the root to bind. bind returns the binding when tvName is found and throws a
 * NullPointerException naming the resource when it is not.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import views.ViewFinder;

public final class ItemMoreSettingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemMoreSettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so it does not end up added to the parent twice. The optional
    // addView below is the only attach step, and it requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_more_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // When the break is taken, id still equals ViewIds.tvName, the one view this layout requires.
    missingId: {
      id = ViewIds.tvName;
      TextView tvName = ViewFinder.find(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be that type; otherwise the cast
      // throws ClassCastException.
      return new ItemMoreSettingDialogBinding((RelativeLayout) rootView, tvName);
    }
    // The failure path turns the id into its resource name for the exception message, and no
    // binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
