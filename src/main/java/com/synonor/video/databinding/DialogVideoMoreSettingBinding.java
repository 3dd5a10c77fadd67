/*
 * Binds the five text actions of the video settings sheet (speed, casting, quality, report,
 * cancel) to typed fields. inflate builds the layout and optionally adds it to a parent before
 * delegating to bind, which constructs the binding; the constructor looks up each view through
 * find.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.dialog_video_more_setting. */
public final class DialogVideoMoreSettingBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvPlaySpeed;
  public final TextView tvTouPing;
  public final TextView tvHd;
  public final TextView tvReport;
  public final TextView tvCancel;

  /**
   * Each lookup throws on a missing id, so a partly filled binding is never returned.
   */
  private DialogVideoMoreSettingBinding(View rootView) {
    this.rootView = rootView;
    tvPlaySpeed = find(rootView, R.id.tv_play_speed);
    tvTouPing = find(rootView, R.id.tv_tou_ping);
    tvHd = find(rootView, R.id.tv_hd);
    tvReport = find(rootView, R.id.tv_report);
    tvCancel = find(rootView, R.id.tv_cancel);
  }

  /**
   * The exception message carries the resource name from getResourceName, so a layout that lacks
   * an id reports which one.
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
  public static DialogVideoMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand on the next line so the
    // root view is what bind receives.
    View root = inflater.inflate(R.layout.dialog_video_more_setting, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogVideoMoreSettingBinding bind(@NonNull View rootView) {
    return new DialogVideoMoreSettingBinding(rootView);
  }
}
