/*
 * Binds the fragment_webview layout, a RelativeLayout root holding a horizontal ProgressBar and a
 * WebView, to a typed holder. Both inflate overloads defer to bind. bind finds the two children in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressHorizontal, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressHorizontal = progressHorizontal;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-attribute resolution, and the root is added to it afterwards.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The progress bar is checked first, so when neither child exists the message names
      // progress_horizontal.
      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewFinder.findView(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewFinder.findView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass. A tree with a different
      // root type then throws ClassCastException.
      return new FragmentWebviewBinding((RelativeLayout) rootView, progressHorizontal, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
