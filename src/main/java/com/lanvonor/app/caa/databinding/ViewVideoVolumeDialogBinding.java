/*
 * Binds the volume dialog layout: a LinearLayout root with a rounded content container, the
 * imageVolume icon and the volumeProgressbar ProgressBar. Both inflate overloads end in bind,
 * which resolves the three ids in order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it returns a holder whose final fields are all non-null.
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

public final class ViewVideoVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout content;

  @NonNull
  public final ImageView imageVolume;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private ViewVideoVolumeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout content, @NonNull ImageView imageVolume,
      @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.content = content;
    this.imageVolume = imageVolume;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoVolumeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the thrown message can name it.
    int id;
    missingId: {
      id = R.id.content;
      RoundLinearLayout content = (RoundLinearLayout) ViewFinder.findViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Each found view is cast to its field type. A view with this id but a different class
      // throws ClassCastException here.
      id = R.id.image_volume;
      ImageView imageVolume = (ImageView) ViewFinder.findViewById(rootView, id);
      if (imageVolume == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup succeeds.
      return new ViewVideoVolumeDialogBinding((LinearLayout) rootView, content, imageVolume,
          volumeProgressbar);
    }
    // If content and imageVolume are found but volume_progressbar is not, id still holds that last
    // id, so the message names volume_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
