/*
 * Binds the fragment_feed_back layout, rooted in a NestedScrollView, to nine child views: three
 * EditTexts, a RecyclerView, a plain TextView, three ComponentTextViews and a RoundTextView.
 * Inflation always passes through bind, which resolves the nine views one after another and builds
 * the binding only after all are found. On the first missing view it throws with that view's
 * resource name and returns no partial binding.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.ComponentTextView;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentFeedBackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ComponentTextView tvPerson;

  @NonNull
  public final ComponentTextView tvPhone;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final ComponentTextView tvType;

  private FragmentFeedBackBinding(@NonNull NestedScrollView rootView, @NonNull EditText etContent,
      @NonNull EditText etPerson, @NonNull EditText etPhone, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNumber, @NonNull ComponentTextView tvPerson,
      @NonNull ComponentTextView tvPhone, @NonNull RoundTextView tvSubmit,
      @NonNull ComponentTextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.tvNumber = tvNumber;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater apply the parent's
    // layout params. It still returns the layout root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_feed_back, parent, false);
    // Attachment is done by hand after inflation, so callers must pass a non-null parent whenever
    // the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the shared error path after the nesting can
    // report exactly which view was missing.
    int id;
    id = R.id.et_content;
    EditText etContent = (EditText) ViewFinder.findView(rootView, R.id.et_content);
    if (etContent != null) {
      id = R.id.et_person;
      EditText etPerson = (EditText) ViewFinder.findView(rootView, R.id.et_person);
      if (etPerson != null) {
        id = R.id.et_phone;
        EditText etPhone = (EditText) ViewFinder.findView(rootView, R.id.et_phone);
        if (etPhone != null) {
          id = R.id.recycler_view;
          RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, R.id.recycler_view);
          if (recyclerView != null) {
            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewFinder.findView(rootView, R.id.tv_number);
            if (tvNumber != null) {
              id = R.id.tv_person;
              // Each cast assumes the layout declares that id with the matching widget type. A
              // different type under the same id would throw ClassCastException instead of the
              // missing-view error.
              ComponentTextView tvPerson = (ComponentTextView) ViewFinder.findView(rootView, R.id.tv_person);
              if (tvPerson != null) {
                id = R.id.tv_phone;
                ComponentTextView tvPhone = (ComponentTextView) ViewFinder.findView(rootView, R.id.tv_phone);
                if (tvPhone != null) {
                  id = R.id.tv_submit;
                  RoundTextView tvSubmit = (RoundTextView) ViewFinder.findView(rootView, R.id.tv_submit);
                  if (tvSubmit != null) {
                    id = R.id.tv_type;
                    ComponentTextView tvType = (ComponentTextView) ViewFinder.findView(rootView, R.id.tv_type);
                    if (tvType != null) {
                      // Reached only when all nine lookups succeeded; the root must itself be a
                      // NestedScrollView for this cast.
                      return new FragmentFeedBackBinding((NestedScrollView) rootView, etContent,
                          etPerson, etPhone, recyclerView, tvNumber, tvPerson, tvPhone, tvSubmit,
                          tvType);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Falling through means some lookup returned null. For example, without tv_submit, id equals
    // R.id.tv_submit here and tv_type is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
