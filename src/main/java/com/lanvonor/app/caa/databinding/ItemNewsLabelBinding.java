/*
 * Binds the item_news_label layout: an image view, a text view, and the root, which is exposed
 * publicly as rootView and privately as rootView_. Both inflate overloads end in bind. bind looks
 * up the two children, casts the root itself without a lookup, and throws an exception naming the
 * first missing child.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundLinearLayout;

import views.ViewFinder;

public final class ItemNewsLabelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView_;

  /**
   * This field and tvItemNewsLabel are the only children that are looked up; a missing one makes
   * bind throw.
   */
  @NonNull
  public final ImageView ivItemNewsLabel;

  /**
   * The same object as rootView_, which getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvItemNewsLabel;

  private ItemNewsLabelBinding(@NonNull RoundLinearLayout rootView_,
      @NonNull ImageView ivItemNewsLabel, @NonNull RoundLinearLayout rootView,
      @NonNull TextView tvItemNewsLabel) {
    this.rootView_ = rootView_;
    this.ivItemNewsLabel = ivItemNewsLabel;
    this.rootView = rootView;
    this.tvItemNewsLabel = tvItemNewsLabel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemNewsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_news_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_news_label;
      ImageView ivItemNewsLabel = (ImageView) ViewFinder.find(rootView, R.id.iv_item_news_label);
      if (ivItemNewsLabel == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RoundLinearLayout fails
      // only after ivItemNewsLabel has been found.
      RoundLinearLayout layout = (RoundLinearLayout) rootView;

      // id is reassigned here, so a break from this check reports tv_item_news_label and not the
      // image id.
      id = R.id.tv_item_news_label;
      TextView tvItemNewsLabel = (TextView) ViewFinder.find(rootView, R.id.tv_item_news_label);
      if (tvItemNewsLabel == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both arguments are the same view.
      return new ItemNewsLabelBinding((RoundLinearLayout) rootView, ivItemNewsLabel, layout,
          tvItemNewsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
