/*
 * Binds the loading-dialog layout: a rounded ConstraintLayout root holding a Lottie animation and
 * a progress text. bind finds both children by id and throws a NullPointerException naming the
 * first missing one. The inflate overloads inflate detached and optionally add the root to a
 * parent before binding.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;

import views.ViewFinder;

import res.LayoutIds;
import res.ResourceId;

public final class DialogLottieLoadingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimLoading;

  @NonNull
  public final TextView tvProgressContent;

  private DialogLottieLoadingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimLoading, @NonNull TextView tvProgressContent) {
    this.rootView = rootView;
    this.lottieAnimLoading = lottieAnimLoading;
    this.tvProgressContent = tvProgressContent;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, for use as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and the root is added by hand, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(LayoutIds.dialogLottieLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the failure path can name the missing view.
    missingId: {
      id = ResourceId.lottieAnimLoading;
      LottieAnimationView lottieAnimLoading = ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimLoading == null) {
        break missingId;
      }

      id = ResourceId.tvProgressContent;
      TextView tvProgressContent = ViewFinder.findChildViewById(rootView, id);
      if (tvProgressContent == null) {
        break missingId;
      }

      // The root is cast, so the layout must have a RoundConstraintLayout at its top.
      return new DialogLottieLoadingBinding((RoundConstraintLayout) rootView, lottieAnimLoading,
          tvProgressContent);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
