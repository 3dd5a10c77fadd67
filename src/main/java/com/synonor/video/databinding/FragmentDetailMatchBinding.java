/*
 * Binds the fragment_detail_match layout, a NestedScrollView root holding one required TextView,
 * tvContent. Both inflate overloads end in bind. bind looks up the text view by id, and if the
 * lookup returns null it throws instead of building a binding. The instance keeps the root
 * privately and exposes tvContent as a public final field.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import bg.LayoutIds;
import bg.ViewIds;

import views.ViewFinder;

public final class FragmentDetailMatchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvContent;

  private FragmentDetailMatchBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params. With attachToParent
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_detail_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMatchBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor. id still holds the id that was
    // looked up last, and the error path below names it.
    missingId: {
      id = ViewIds.tvContent;
      TextView tvContent = ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentDetailMatchBinding((NestedScrollView) rootView, tvContent);
    }
    // The numeric id is turned into its resource name, so the exception message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
