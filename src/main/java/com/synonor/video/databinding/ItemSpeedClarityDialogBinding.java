/*
 * Binds the item_speed_clarity_dialog layout, a ConstraintLayout root with one required TextView
 * exposed as name. The inflate overloads inflate the layout, attach it only on request, and then
 * call bind. bind looks up the text view and returns the binding if it is present. If the view is
 * absent, bind throws a NullPointerException naming the missing resource.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import views.ViewFinder;

public final class ItemSpeedClarityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  private ItemSpeedClarityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedClarityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedClarityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached. addView runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_speed_clarity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedClarityDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to ViewIds.name, which the error path below
    // reports.
    missingId: {
      id = ViewIds.name;
      TextView name = ViewFinder.find(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new ItemSpeedClarityDialogBinding((ConstraintLayout) rootView, name);
    }
    // The resource name is looked up from the root's Resources, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
