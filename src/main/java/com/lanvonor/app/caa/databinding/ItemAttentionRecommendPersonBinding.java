/*
 * Binds the item_attention_recommend_person layout, a ConstraintLayout root holding a rounded
 * header image, a medal image, a RoundTextView and two TextViews. inflate builds the view tree and
 * passes its root to bind. bind resolves the children by id and returns them as public final
 * fields. The root itself is stored twice: once privately for getRoot and once as the public
 * rootView field, so both hold the same object.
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

public final class ItemAttentionRecommendPersonBinding implements ViewBinding {
  /**
   * The private root has a trailing underscore because the public field rootView already uses that
   * name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView ivItemAttentionPersonHeader;

  @NonNull
  public final ImageView ivItemAttentionPersonMedal;

  /**
   * This public field is not looked up by id. bind fills it with the layout root itself, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvItemAttention;

  @NonNull
  public final TextView tvItemAttentionPersonLabel;

  @NonNull
  public final TextView tvItemAttentionPersonName;

  private ItemAttentionRecommendPersonBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView ivItemAttentionPersonHeader,
      @NonNull ImageView ivItemAttentionPersonMedal, @NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvItemAttention, @NonNull TextView tvItemAttentionPersonLabel,
      @NonNull TextView tvItemAttentionPersonName) {
    this.rootView_ = rootView_;
    this.ivItemAttentionPersonHeader = ivItemAttentionPersonHeader;
    this.ivItemAttentionPersonMedal = ivItemAttentionPersonMedal;
    this.rootView = rootView;
    this.tvItemAttention = tvItemAttention;
    this.tvItemAttentionPersonLabel = tvItemAttentionPersonLabel;
    this.tvItemAttentionPersonName = tvItemAttentionPersonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which bind sets to the same ConstraintLayout as the public rootView
    // field.
    return rootView_;
  }

  @NonNull
  public static ItemAttentionRecommendPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionRecommendPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout root, which bind casts and
    // stores in both root fields.
    View root = inflater.inflate(R.layout.item_attention_recommend_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionRecommendPersonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup. For example, if the header and medal resolve but
    // tv_item_attention does not, id is R.id.tv_item_attention at the break, and neither the label
    // nor the name is looked up.
    missingId: {
      id = R.id.iv_item_attention_person_header;
      RoundedImageView ivItemAttentionPersonHeader =
          (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItemAttentionPersonHeader == null) {
        break missingId;
      }

      id = R.id.iv_item_attention_person_medal;
      ImageView ivItemAttentionPersonMedal = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivItemAttentionPersonMedal == null) {
        break missingId;
      }

      // The cast sits after the header and medal lookups. If either of them is missing, the
      // NullPointerException is thrown first, and a root of another type is never cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_attention;
      RoundTextView tvItemAttention = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttention == null) {
        break missingId;
      }

      id = R.id.tv_item_attention_person_label;
      TextView tvItemAttentionPersonLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttentionPersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_attention_person_name;
      TextView tvItemAttentionPersonName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemAttentionPersonName == null) {
        break missingId;
      }

      // rootLayout is passed twice, as rootView_ and as rootView, which makes the two fields share
      // one ConstraintLayout.
      return new ItemAttentionRecommendPersonBinding(rootLayout,
          ivItemAttentionPersonHeader, ivItemAttentionPersonMedal, rootLayout, tvItemAttention,
          tvItemAttentionPersonLabel, tvItemAttentionPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
