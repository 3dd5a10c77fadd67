/*
 * Binds three rounded text buttons (left, centre, right) that are inflated straight into a
 * caller-supplied parent. The parent therefore becomes the binding root. bind finds each button by
 * id and throws a NullPointerException naming the first missing one.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

import java.util.Objects;

import res.LayoutIds;
import res.ResourceId;

public final class CzButtonBottomLcrBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundTextView tvCenter;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  private CzButtonBottomLcrBinding(@NonNull View rootView, @NonNull RoundTextView tvCenter,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CzButtonBottomLcrBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required; a null one throws a NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the views to it, so bind searches the parent and
    // getRoot returns that parent.
    inflater.inflate(LayoutIds.czButtonBottomLcr, parent);
    return bind(parent);
  }

  @NonNull
  public static CzButtonBottomLcrBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the missing view's id.
    missingId: {
      id = ResourceId.tvCenter;
      RoundTextView tvCenter = ViewFinder.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = ResourceId.tvLeft;
      RoundTextView tvLeft = ViewFinder.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ResourceId.tvRight;
      RoundTextView tvRight = ViewFinder.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new CzButtonBottomLcrBinding(rootView, tvCenter, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
