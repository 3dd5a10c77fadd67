/*
 * Binds the header_home_tab_attention layout, rooted at a ConstraintLayout, to a holder with one
 * RecyclerView and six TextViews. inflate produces the tree and passes it to bind. bind finds the
 * seven children by id in a fixed order and builds the binding only if all are present; otherwise
 * it throws a NullPointerException naming the first missing id. The resulting object keeps final
 * references to that single view tree for the rest of its life.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class HeaderHomeTabAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendAttention;

  @NonNull
  public final TextView tvLineCenter;

  @NonNull
  public final TextView tvMaybeLike;

  @NonNull
  public final TextView tvRecommendAttention;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvTopTextLeftLine;

  @NonNull
  public final TextView tvTopTextRightLine;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references it has
   * already checked for null.
   */
  private HeaderHomeTabAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendAttention, @NonNull TextView tvLineCenter,
      @NonNull TextView tvMaybeLike, @NonNull TextView tvRecommendAttention,
      @NonNull TextView tvTopText, @NonNull TextView tvTopTextLeftLine,
      @NonNull TextView tvTopTextRightLine) {
    this.rootView = rootView;
    this.rvRecommendAttention = rvRecommendAttention;
    this.tvLineCenter = tvLineCenter;
    this.tvMaybeLike = tvMaybeLike;
    this.tvRecommendAttention = tvRecommendAttention;
    this.tvTopText = tvTopText;
    this.tvTopTextLeftLine = tvTopTextLeftLine;
    this.tvTopTextRightLine = tvTopTextRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeTabAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to resolve its layout parameters against
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeTabAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent takes part only in resolving layout attributes, and the root is added to it below
    // when requested. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.header_home_tab_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeTabAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked before the six TextViews. If it and tv_top_text were both
      // missing, the message would name rv_recommend_attention.
      id = R.id.rv_recommend_attention;
      RecyclerView rvRecommendAttention = ViewFinder.findView(rootView, id);
      if (rvRecommendAttention == null) {
        break missingId;
      }

      id = R.id.tv_line_center;
      TextView tvLineCenter = ViewFinder.findView(rootView, id);
      if (tvLineCenter == null) {
        break missingId;
      }

      id = R.id.tv_maybe_like;
      TextView tvMaybeLike = ViewFinder.findView(rootView, id);
      if (tvMaybeLike == null) {
        break missingId;
      }

      id = R.id.tv_recommend_attention;
      TextView tvRecommendAttention = ViewFinder.findView(rootView, id);
      if (tvRecommendAttention == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewFinder.findView(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tv_top_text_left_line;
      TextView tvTopTextLeftLine = ViewFinder.findView(rootView, id);
      if (tvTopTextLeftLine == null) {
        break missingId;
      }

      id = R.id.tv_top_text_right_line;
      TextView tvTopTextRightLine = ViewFinder.findView(rootView, id);
      if (tvTopTextRightLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups pass, so a missing child is
      // reported before a mismatched root type.
      return new HeaderHomeTabAttentionBinding((ConstraintLayout) rootView, rvRecommendAttention,
          tvLineCenter, tvMaybeLike, tvRecommendAttention, tvTopText, tvTopTextLeftLine,
          tvTopTextRightLine);
    }
    // Builds the message from the resource name of the id that failed, for example tv_maybe_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
