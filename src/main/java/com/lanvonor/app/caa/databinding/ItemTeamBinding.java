/*
 * Binds R.layout.item_team, which has a RoundConstraintLayout root holding a rounded image and two
 * text views for company name and user name. inflate builds the tree and calls bind. bind looks up
 * image, tv_company_name and tv_user_name in that order and returns the filled binding. At the
 * first null it throws with that id's resource name.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind after all three lookups succeeded, so no field is ever null.
   */
  private ItemTeamBinding(@NonNull RoundConstraintLayout rootView, @NonNull RoundedImageView image,
      @NonNull TextView tvCompanyName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.image = image;
    this.tvCompanyName = tvCompanyName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while inflating. The root is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only a null result becomes the named error. If the view with this id is not a
      // RoundedImageView, the cast throws ClassCastException instead.
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) ViewFinder.find(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewFinder.find(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // getRoot returns this same object typed as RoundConstraintLayout, so the layout's root has
      // to be that class or the cast fails.
      return new ItemTeamBinding((RoundConstraintLayout) rootView, image, tvCompanyName, tvUserName
          );
    }
    // id holds whichever of the three ids came back null, because each break leaves it set to the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
