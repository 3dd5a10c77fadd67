/*
 * Binds the fragment_detail_match layout to typed fields: a NestedScrollView root that holds one
 * required TextView. Both inflate overloads end in bind, and a caller can also call bind directly
 * on a root that is already inflated. The result exposes the root through getRoot and the text
 * view as tvContent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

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

  @Override
  @NonNull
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
    // Inflating with the parent but attachToRoot false lets the inflater apply the parent's layout
    // params while returning the layout's own root. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_detail_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMatchBinding bind(@NonNull View rootView) {
    TextView tvContent = (TextView) ViewFinder.findView(rootView, R.id.tv_content);
    // Fails at once with the resource's full name, so no binding with a null field reaches
    // callers.
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentDetailMatchBinding((NestedScrollView) rootView, tvContent);
  }
}
