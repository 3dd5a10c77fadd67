/*
 * Binds a preview layout whose FrameLayout root holds two image views: a subsampling scale view
 * and a photo view. bind finds both by id and throws a NullPointerException naming the first one
 * that is missing. The inflate overloads inflate the layout detached and, if asked, add it to the
 * parent before binding.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;

import views.ViewFinder;

import res.LayoutIds;
import res.ResourceId;

public final class CustomPreviewImagePsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigPreviewImage;

  @NonNull
  public final PhotoView previewImage;

  private CustomPreviewImagePsBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView bigPreviewImage, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.bigPreviewImage = bigPreviewImage;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPreviewImagePsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPreviewImagePsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand, so bind gets the layout root, not the
    // parent.
    View root = inflater.inflate(LayoutIds.customPreviewImagePs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPreviewImagePsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view.
    missingId: {
      id = ResourceId.bigPreviewImage;
      SubsamplingScaleImageView bigPreviewImage = ViewFinder.findChildViewById(rootView, id);
      if (bigPreviewImage == null) {
        break missingId;
      }

      id = ResourceId.previewImage;
      PhotoView previewImage = ViewFinder.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root is cast, so the layout's root must be a FrameLayout.
      return new CustomPreviewImagePsBinding((FrameLayout) rootView, bigPreviewImage,
          previewImage);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
