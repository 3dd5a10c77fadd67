/*
 * Holds the views of layout_simple_item_view: a ConstraintLayout root with a divider View, an
 * EditText and a TextView. Each view is found once and kept in a final field. Both inflate
 * overloads build the tree and pass it to bind. bind resolves the three ids in a fixed order and
 * builds the instance only when all of them exist; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvonor.app.caa.R;

public final class LayoutSimpleItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etRight;

  @NonNull
  public final TextView tvLeftText;

  private LayoutSimpleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull EditText etRight, @NonNull TextView tvLeftText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.etRight = etRight;
    this.tvLeftText = tvLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that came back null. With
    // et_right and tv_left_text both missing, the message names et_right.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.et_right;
      // The cast to EditText happens on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id message.
      EditText etRight = ViewBindings.findChildViewById(rootView, id);
      if (etRight == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      return new LayoutSimpleItemViewBinding((ConstraintLayout) rootView, dividerLine, etRight,
          tvLeftText);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
