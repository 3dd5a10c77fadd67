/*
 * Binds the views of the small-window player: its surface host, top and bottom bars, play,
 * loading, close, 15-step back and forward, restore and the seek bar. Only bind exists here, so
 * the caller inflates or already owns the view tree and passes its root in; the constructor
 * resolves each field through find, which throws with the resource name on a missing id.
 */
package com.synonor.video.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.view_float_window (the small-window player). */
public final class ViewFloatWindowBinding implements ViewBinding {
  private final View rootView;
  /**
   * The three containers are typed as ViewGroup and the six controls as plain View, so only the
   * seek bar demands a specific widget class.
   */
  public final ViewGroup surfaceContainer, layoutTop, layoutBottom;
  public final View start, loading, close, back15, go15, recover;
  public final SeekBar progress;

  /**
   * Lookups run in the order below, which differs from declaration order: progress is found before
   * close, and the first absent id in this sequence is the one reported.
   */
  private ViewFloatWindowBinding(View rootView) {
    this.rootView = rootView;
    surfaceContainer = find(rootView, R.id.surface_container);
    layoutTop = find(rootView, R.id.layout_top);
    layoutBottom = find(rootView, R.id.layout_bottom);
    start = find(rootView, R.id.start);
    loading = find(rootView, R.id.loading);
    progress = find(rootView, R.id.progress);
    close = find(rootView, R.id.close);
    back15 = find(rootView, R.id.back15);
    go15 = find(rootView, R.id.go15);
    recover = find(rootView, R.id.recover);
  }

  /**
   * The cast to T is unchecked; a view of the wrong class at an id fails at the assignment in the
   * constructor.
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
  public static ViewFloatWindowBinding bind(@NonNull View rootView) {
    return new ViewFloatWindowBinding(rootView);
  }
}
