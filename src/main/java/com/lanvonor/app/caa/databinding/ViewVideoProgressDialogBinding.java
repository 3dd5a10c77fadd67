/*
 * Binds the progress dialog layout: a RelativeLayout root, a rounded content container and two
 * TextViews, tvCurrent and tvDuration. inflate builds the tree and calls bind, which checks the
 * three ids in order and either builds the final-field holder or throws at the first id that
 * yields null.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundLinearLayout;

import views.ViewFinder;

public final class ViewVideoProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout content;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  private ViewVideoProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout content, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.content = content;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_video_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoProgressDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can report the id that failed.
    int id;
    missingId: {
      id = R.id.content;
      RoundLinearLayout content = (RoundLinearLayout) ViewFinder.findViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) ViewFinder.findViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewFinder.findViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the three lookups, so a root of the wrong class
      // fails with ClassCastException rather than the missing-id message.
      return new ViewVideoProgressDialogBinding((RelativeLayout) rootView, content, tvCurrent,
          tvDuration);
    }
    // Reached only through a break. If content is missing, neither TextView is looked up and the
    // message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
