/*
 * Binds the web view container and the read-and-agree text view of the
 * fragment_membership_regulation layout to final fields. inflate creates the layout, attaches it
 * to the parent if asked, and calls bind. bind finds both ids in order and throws a
 * NullPointerException naming the first absent one, or returns a binding around the root.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentMembershipRegulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerWebview;

  @NonNull
  public final RoundTextView tvReadAndAgree;

  /**
   * Called only from bind, which has already confirmed both views exist.
   */
  private FragmentMembershipRegulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerWebview, @NonNull RoundTextView tvReadAndAgree) {
    this.rootView = rootView;
    this.containerWebview = containerWebview;
    this.tvReadAndAgree = tvReadAndAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_membership_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipRegulationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block, leaving id on the failed lookup.
    missingId: {
      id = R.id.container_webview;
      FrameLayout containerWebview = ViewFinder.findView(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      id = R.id.tv_read_and_agree;
      RoundTextView tvReadAndAgree = ViewFinder.findView(rootView, id);
      if (tvReadAndAgree == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentMembershipRegulationBinding((ConstraintLayout) rootView,
          containerWebview, tvReadAndAgree);
    }
    // getResourceName converts the leftover id into its package:id/entry name so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
