/*
 * Exposes the speed dialog's one list under the name content. inflate builds the layout, attaches
 * it to the parent only on request and calls bind; bind constructs the binding, whose constructor
 * finds the list through find and throws with the resource name when the view is missing.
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

/** Binds R.layout.dialog_video_speed. */
public final class DialogVideoSpeedBinding implements ViewBinding {
  private final View rootView;
  public final RecyclerView content;

  private DialogVideoSpeedBinding(View rootView) {
    this.rootView = rootView;
    content = find(rootView, R.id.content);
  }

  /**
   * The cast to T is unchecked, so a wrongly typed view at this id fails at the field assignment.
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
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the next line adds the view,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_video_speed, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedBinding bind(@NonNull View rootView) {
    return new DialogVideoSpeedBinding(rootView);
  }
}
