/*
 * Binds the brightness dialog layout. Its LinearLayout root is exposed both through getRoot and as
 * appVideoBrightnessBox, next to a rounded content container, the imageLight icon and the
 * lightProgressbar ProgressBar. bind casts the root first, then resolves the three children in
 * order and throws a NullPointerException naming the first id that is not found. The finished
 * instance holds only final fields.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundLinearLayout;

import views.ViewFinder;

public final class ViewVideoLightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. It is not looked up by id, so it never takes part in
   * the missing-id checks.
   */
  @NonNull
  public final LinearLayout appVideoBrightnessBox;

  @NonNull
  public final RoundLinearLayout content;

  @NonNull
  public final ImageView imageLight;

  @NonNull
  public final ProgressBar lightProgressbar;

  private ViewVideoLightDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoBrightnessBox, @NonNull RoundLinearLayout content,
      @NonNull ImageView imageLight, @NonNull ProgressBar lightProgressbar) {
    this.rootView = rootView;
    this.appVideoBrightnessBox = appVideoBrightnessBox;
    this.content = content;
    this.imageLight = imageLight;
    this.lightProgressbar = lightProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached: there is no parent to attach to or to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_video_light_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLightDialogBinding bind(@NonNull View rootView) {
    // The root view itself is the brightness box.
    LinearLayout appVideoBrightnessBox = (LinearLayout) rootView;

    // The root cast above runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      id = R.id.content;
      RoundLinearLayout content = (RoundLinearLayout) ViewFinder.findViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_light;
      ImageView imageLight = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageLight == null) {
        break missingId;
      }

      id = R.id.light_progressbar;
      ProgressBar lightProgressbar = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (lightProgressbar == null) {
        break missingId;
      }

      // The same view goes in as rootView and as appVideoBrightnessBox, so getRoot() and
      // appVideoBrightnessBox return one identical object.
      return new ViewVideoLightDialogBinding((LinearLayout) rootView, appVideoBrightnessBox,
          content, imageLight, lightProgressbar);
    }
    // id holds the last id tried. If content and imageLight are found but lightProgressbar is not,
    // the message names light_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
