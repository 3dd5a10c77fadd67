/*
 * Exposes the single list of the related suggestion dialog. inflate builds the layout, adds it to
 * the parent only when asked, and calls bind; bind constructs the binding, whose constructor finds
 * the list through find and fails fast with a NullPointerException naming the id if it is absent.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.dialog_video_related_suggestion. */
public final class DialogVideoRelatedSuggestionBinding implements ViewBinding {
  private final View rootView;
  public final RecyclerView recyclerView;

  private DialogVideoRelatedSuggestionBinding(View rootView) {
    this.rootView = rootView;
    recyclerView = find(rootView, R.id.recycler_view);
  }

  /**
   * The unchecked cast means a view at that id that is not a RecyclerView fails at the field
   * assignment instead of here.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View v = ViewFinder.findViewById(root, id);
    if (v == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return (T) v;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the dialog's own view; the parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_video_related_suggestion, parent, false);
    // A null parent is only safe when attachToParent is false, as the one-argument inflate passes.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogVideoRelatedSuggestionBinding bind(@NonNull View rootView) {
    return new DialogVideoRelatedSuggestionBinding(rootView);
  }
}
