/*
 * Binds the item_news_announcement layout, whose only looked-up child is the content text view.
 * The root is stored twice, privately as rootView_ for getRoot and publicly as rootView. Both
 * fields come from casts of the same view in bind. Inflation and error reporting follow the same
 * pattern as the other item bindings.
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

import views.ViewFinder;

public final class ItemNewsAnnouncementBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView; getRoot
   * returns this one.
   */
  @NonNull
  private final RoundConstraintLayout rootView_;

  /**
   * Holds the same object as rootView_.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvItemNewsAnnouncementContent;

  private ItemNewsAnnouncementBinding(@NonNull RoundConstraintLayout rootView_,
      @NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvItemNewsAnnouncementContent) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvItemNewsAnnouncementContent = tvItemNewsAnnouncementContent;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemNewsAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_announcement, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up, so it has no id to report. A root of another type throws
      // ClassCastException before any lookup.
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView;

      // This is the only lookup that can break out, so id is always assigned when the code after
      // the block reads it.
      id = R.id.tv_item_news_announcement_content;
      TextView tvItemNewsAnnouncementContent = (TextView) ViewFinder.find(rootView, R.id.tv_item_news_announcement_content);
      if (tvItemNewsAnnouncementContent == null) {
        break missingId;
      }

      return new ItemNewsAnnouncementBinding((RoundConstraintLayout) rootView, layout,
          tvItemNewsAnnouncementContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
