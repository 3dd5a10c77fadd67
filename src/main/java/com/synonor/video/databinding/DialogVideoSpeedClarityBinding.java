/*
 * Binds the speed or clarity picker dialog: its layout containers, the cancel and confirm texts
 * and the WheelView holding the choices. inflate builds the layout, optionally adds it to the
 * parent, then calls bind, which constructs the binding. The constructor resolves each field
 * through find, and find throws with the resource name if any view is absent, so a returned
 * binding always has all five.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.synonor.video.widget.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.dialog_video_speed_clarity. */
public final class DialogVideoSpeedClarityBinding implements ViewBinding {
  private final View rootView;
  public final RelativeLayout relativeLayout;
  public final TextView tvCancel;
  public final TextView tvOk;
  public final LinearLayout linearLayout;
  public final WheelView wheelView;

  /**
   * Lookup order follows the field order, so with several missing ids the first one here is
   * reported.
   */
  private DialogVideoSpeedClarityBinding(View rootView) {
    this.rootView = rootView;
    relativeLayout = find(rootView, R.id.relative_layout);
    tvCancel = find(rootView, R.id.tv_cancel);
    tvOk = find(rootView, R.id.tv_ok);
    linearLayout = find(rootView, R.id.linear_layout);
    wheelView = find(rootView, R.id.wheel_view);
  }

  /**
   * Views come back unchecked; a view whose class differs from its field type, for instance a
   * plain ScrollView at the wheel's id, fails with a ClassCastException at the assignment.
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
  public static DialogVideoSpeedClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedClarityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the returned root stays the dialog view;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_video_speed_clarity, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedClarityBinding bind(@NonNull View rootView) {
    return new DialogVideoSpeedClarityBinding(rootView);
  }
}
