/*
 * Binds the certificate search layout: a number field and a search text. bind casts the root, and
 * the constructor resolves both views through find, throwing on the first one that is missing.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.activity_certificate_search. */
public final class ActivityCertificateSearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText etNumber;
  public final TextView tvSearch;

  private ActivityCertificateSearchBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // etNumber is looked up first, so when both views are absent the message names etNumber.
    etNumber = find(rootView, R.id.etNumber);
    tvSearch = find(rootView, R.id.tvSearch);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View v = ViewFinder.findViewById(root, id);
    // getResourceName turns the id into its package:type/name form for the message.
    if (v == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return (T) v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certificate_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateSearchBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root. Any other root type throws ClassCastException before
    // a view is looked up.
    return new ActivityCertificateSearchBinding((LinearLayout) rootView);
  }
}
