/*
 * Binds one item_attention row: a ConstraintLayout holding a RoundedImageView, two ImageViews, a
 * RoundTextView and three TextViews. inflate builds the view tree and passes its root to bind.
 * bind resolves the seven children by id in a fixed order and returns them as public final fields.
 * If any child is absent, bind throws a NullPointerException that names the first id it could not
 * find.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ItemAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivItemAttentionHeader;

  /**
   * ivItemAttentionMoreMedal and ivItemAttentionSelect are typed as plain ImageView, so any
   * ImageView subclass at those ids passes the casts in bind.
   */
  @NonNull
  public final ImageView ivItemAttentionMoreMedal;

  @NonNull
  public final ImageView ivItemAttentionSelect;

  @NonNull
  public final RoundTextView tvItemAttention;

  @NonNull
  public final TextView tvItemAttentionFans;

  @NonNull
  public final TextView tvItemAttentionName;

  @NonNull
  public final TextView tvItemAttentionTime;

  /**
   * The constructor is private, so the inflate and bind factories are the only way to get an
   * instance, and each of them has already checked every field against null.
   */
  private ItemAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivItemAttentionHeader,
      @NonNull ImageView ivItemAttentionMoreMedal, @NonNull ImageView ivItemAttentionSelect,
      @NonNull RoundTextView tvItemAttention, @NonNull TextView tvItemAttentionFans,
      @NonNull TextView tvItemAttentionName, @NonNull TextView tvItemAttentionTime) {
    this.rootView = rootView;
    this.ivItemAttentionHeader = ivItemAttentionHeader;
    this.ivItemAttentionMoreMedal = ivItemAttentionMoreMedal;
    this.ivItemAttentionSelect = ivItemAttentionSelect;
    this.tvItemAttention = tvItemAttention;
    this.tvItemAttentionFans = tvItemAttentionFans;
    this.tvItemAttentionName = tvItemAttentionName;
    this.tvItemAttentionTime = tvItemAttentionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress. For example, if the header, medal and select images
    // resolve but tv_item_attention does not, id equals R.id.tv_item_attention at the break, the
    // three TextView lookups never run, and the exception message names tv_item_attention.
    missingId: {
      id = R.id.iv_item_attention_header;
      // The view at iv_item_attention_header must be a RoundedImageView, or this cast throws a
      // ClassCastException before the null check is reached.
      RoundedImageView ivItemAttentionHeader =
          (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItemAttentionHeader == null) {
        break missingId;
      }

      id = R.id.iv_item_attention_more_medal;
      ImageView ivItemAttentionMoreMedal = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItemAttentionMoreMedal == null) {
        break missingId;
      }

      id = R.id.iv_item_attention_select;
      ImageView ivItemAttentionSelect = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItemAttentionSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_attention;
      RoundTextView tvItemAttention = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttention == null) {
        break missingId;
      }

      id = R.id.tv_item_attention_fans;
      TextView tvItemAttentionFans = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttentionFans == null) {
        break missingId;
      }

      id = R.id.tv_item_attention_name;
      TextView tvItemAttentionName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttentionName == null) {
        break missingId;
      }

      id = R.id.tv_item_attention_time;
      TextView tvItemAttentionTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttentionTime == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ItemAttentionBinding((ConstraintLayout) rootView, ivItemAttentionHeader,
          ivItemAttentionMoreMedal, ivItemAttentionSelect, tvItemAttention, tvItemAttentionFans,
          tvItemAttentionName, tvItemAttentionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
