/*
 * Binds the fragment_feed_back_detail layout, a LinearLayout root, to a RecyclerView and four
 * TextViews. The inflate overloads hand the inflated root to bind, which checks the five views in
 * order. It returns a binding only when all exist; otherwise it throws, naming the first view that
 * is absent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class FragmentFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnnexTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplayPerson;

  private FragmentFeedBackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnnexTitle,
      @NonNull TextView tvContent, @NonNull TextView tvReplay, @NonNull TextView tvReplayPerson) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAnnexTitle = tvAnnexTitle;
    this.tvContent = tvContent;
    this.tvReplay = tvReplay;
    this.tvReplayPerson = tvReplayPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view this layout's LinearLayout root rather than the
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBackDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path below knows which id was being searched when
    // a null came back.
    int id;
    id = R.id.recycler_view;
    // recycler_view is checked first; if it is absent, the later TextViews are not looked up at
    // all.
    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, R.id.recycler_view);
    if (recyclerView != null) {
      id = R.id.tv_annex_title;
      TextView tvAnnexTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_annex_title);
      if (tvAnnexTitle != null) {
        id = R.id.tv_content;
        TextView tvContent = (TextView) ViewFinder.findView(rootView, R.id.tv_content);
        if (tvContent != null) {
          id = R.id.tv_replay;
          TextView tvReplay = (TextView) ViewFinder.findView(rootView, R.id.tv_replay);
          if (tvReplay != null) {
            id = R.id.tv_replay_person;
            TextView tvReplayPerson = (TextView) ViewFinder.findView(rootView, R.id.tv_replay_person);
            if (tvReplayPerson != null) {
              // rootView must be a LinearLayout here, or the cast throws ClassCastException.
              return new FragmentFeedBackDetailBinding((LinearLayout) rootView, recyclerView,
                  tvAnnexTitle, tvContent, tvReplay, tvReplayPerson);
            }
          }
        }
      }
    }
    // Example: if tv_replay is missing, the two earlier TextView lookups and recycler_view
    // succeed, id ends as R.id.tv_replay, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
