/*
 * Holds typed references to the fourteen views of the match live detail layout, so a screen can
 * reach them without repeated lookups. inflate builds the view tree from the layout and, if asked,
 * adds it to the parent, then hands it to bind. bind runs the private constructor, which resolves
 * each field through find. find throws a NullPointerException naming the resource when a view is
 * absent, so a binding either has every field set or is never created.
 */
package com.synonor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;
import com.synonor.video.widget.MatchVideoPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/** Binds R.layout.activity_match_live_detail. */
public final class ActivityMatchLiveDetailBinding implements ViewBinding {
  private final View rootView;
  public final MatchVideoPlayer videoPlayer;
  public final View container;
  public final ImageView ivBg;
  public final ImageView ivBack;
  public final TextView tvTitle;
  public final ImageView ivShare;
  public final TextView tvStatus;
  public final TextView tvFlush;
  public final TextView tvChange;
  public final TextView tvExit;
  public final TextView tvLiveTitle;
  public final RecyclerView recyclerView;
  public final MagicIndicator tabLayout;
  public final ViewPager viewPager;

  /**
   * Lookups run in field order, so when several ids are absent the first one in this list is the
   * one the exception names.
   */
  private ActivityMatchLiveDetailBinding(View rootView) {
    this.rootView = rootView;
    videoPlayer = find(rootView, R.id.video_player);
    container = find(rootView, R.id.container);
    ivBg = find(rootView, R.id.iv_bg);
    ivBack = find(rootView, R.id.iv_back);
    tvTitle = find(rootView, R.id.tv_title);
    ivShare = find(rootView, R.id.iv_share);
    tvStatus = find(rootView, R.id.tv_status);
    tvFlush = find(rootView, R.id.tv_flush);
    tvChange = find(rootView, R.id.tv_change);
    tvExit = find(rootView, R.id.tv_exit);
    tvLiveTitle = find(rootView, R.id.tv_live_title);
    recyclerView = find(rootView, R.id.recyclerView);
    tabLayout = find(rootView, R.id.tabLayout);
    viewPager = find(rootView, R.id.viewPager);
  }

  /**
   * The cast is unchecked, so a view whose type differs from its field's type fails with a
   * ClassCastException at the assignment in the constructor, not inside this method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id) {
    View v = ViewFinder.findViewById(root, id);
    if (v == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return (T) v;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated view itself rather than the parent,
    // while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_match_live_detail, parent, false);
    // parent is only dereferenced when attachToParent is true, so the one-argument inflate passing
    // null and false is fine; a null parent with true throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityMatchLiveDetailBinding bind(@NonNull View rootView) {
    return new ActivityMatchLiveDetailBinding(rootView);
  }
}
