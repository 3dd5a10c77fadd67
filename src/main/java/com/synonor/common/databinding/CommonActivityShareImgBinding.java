/*
 * Binds the share-image screen layout: a root ConstraintLayout holding an image, a content area, a
 * horizontally scrolling row of share and save options, a title and a cancel text. bind looks up
 * every child by its resource id. If any one is missing it throws a NullPointerException naming
 * that id; otherwise all views are handed to the private constructor. The inflate overloads
 * inflate the layout and pass the result to bind.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import res.LayoutIds;
import res.ResourceId;

public final class CommonActivityShareImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDouyin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWxchat;

  @NonNull
  public final LinearLayout llWxmoments;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareTitle;

  private CommonActivityShareImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDouyin, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llSina, @NonNull LinearLayout llWxchat,
      @NonNull LinearLayout llWxmoments, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvShareCancel, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.llDouyin = llDouyin;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llSina = llSina;
    this.llWxchat = llWxchat;
    this.llWxmoments = llWxmoments;
    this.scrollView = scrollView;
    this.tvShareCancel = tvShareCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, and added by hand afterwards, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.commonActivityShareImg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityShareImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after any break id names the view that was missing.
    // The lookups run in field order and the first missing one wins.
    missingId: {
      id = ResourceId.clBottom;
      ConstraintLayout clBottom = ViewFinder.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = ResourceId.ivImg;
      ImageView ivImg = ViewFinder.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ResourceId.llContent;
      LinearLayout llContent = ViewFinder.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceId.llDouyin;
      LinearLayout llDouyin = ViewFinder.findChildViewById(rootView, id);
      if (llDouyin == null) {
        break missingId;
      }

      id = ResourceId.llQq;
      LinearLayout llQq = ViewFinder.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = ResourceId.llSave;
      LinearLayout llSave = ViewFinder.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = ResourceId.llSina;
      LinearLayout llSina = ViewFinder.findChildViewById(rootView, id);
      if (llSina == null) {
        break missingId;
      }

      id = ResourceId.llWxchat;
      LinearLayout llWxchat = ViewFinder.findChildViewById(rootView, id);
      if (llWxchat == null) {
        break missingId;
      }

      id = ResourceId.llWxmoments;
      LinearLayout llWxmoments = ViewFinder.findChildViewById(rootView, id);
      if (llWxmoments == null) {
        break missingId;
      }

      id = ResourceId.scrollView;
      HorizontalScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceId.tvShareCancel;
      TextView tvShareCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = ResourceId.tvShareTitle;
      TextView tvShareTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root is cast, so the layout's root
      // must be a ConstraintLayout.
      return new CommonActivityShareImgBinding((ConstraintLayout) rootView, clBottom, ivImg,
          llContent, llDouyin, llQq, llSave, llSina, llWxchat, llWxmoments, scrollView,
          tvShareCancel, tvShareTitle);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
