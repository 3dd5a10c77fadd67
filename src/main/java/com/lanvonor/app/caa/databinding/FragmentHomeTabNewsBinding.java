/*
 * Wraps the fragment_home_tab_news layout in an object whose fields point straight at its child
 * views. Both inflate overloads create the layout and pass its root to bind. bind looks up nine
 * children in a fixed order and either throws on the first null result or hands all of them to the
 * private constructor. The object keeps only these final references and adds no state of its own.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/**
 * Only bind calls the private constructor, and only after every lookup succeeded, so each public
 * field of an instance is non-null.
 */
public final class FragmentHomeTabNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of any other type
   * throws ClassCastException, and that happens only after all nine children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout linAdvisory;

  @NonNull
  public final LinearLayout linAnnouncement;

  @NonNull
  public final RecyclerView rvNewsLabel;

  @NonNull
  public final TextView tvAdvisory;

  @NonNull
  public final TextView tvAdvisoryTime;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementTime;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeTabNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout linAdvisory,
      @NonNull LinearLayout linAnnouncement, @NonNull RecyclerView rvNewsLabel,
      @NonNull TextView tvAdvisory, @NonNull TextView tvAdvisoryTime,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvAnnouncementTime,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.linAdvisory = linAdvisory;
    this.linAnnouncement = linAnnouncement;
    this.rvNewsLabel = rvNewsLabel;
    this.tvAdvisory = tvAdvisory;
    this.tvAdvisoryTime = tvAdvisoryTime;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementTime = tvAnnouncementTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build matching layout params, and attaching is
    // done by hand below. For that reason parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_tab_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks follow this order, so the earliest missing view is the one reported: with tv_advisory
    // and viewPager both absent, id still holds R.id.tv_advisory when the block exits, and
    // viewPager is never looked up.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = (ImageView) ViewFinder.findView(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lin_advisory;
      LinearLayout linAdvisory = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linAdvisory == null) {
        break missingId;
      }

      id = R.id.lin_announcement;
      LinearLayout linAnnouncement = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linAnnouncement == null) {
        break missingId;
      }

      id = R.id.rv_news_label;
      RecyclerView rvNewsLabel = (RecyclerView) ViewFinder.findView(rootView, id);
      if (rvNewsLabel == null) {
        break missingId;
      }

      id = R.id.tv_advisory;
      TextView tvAdvisory = (TextView) ViewFinder.findView(rootView, id);
      if (tvAdvisory == null) {
        break missingId;
      }

      id = R.id.tv_advisory_time;
      TextView tvAdvisoryTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvAdvisoryTime == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = (TextView) ViewFinder.findView(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_time;
      TextView tvAnnouncementTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvAnnouncementTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeTabNewsBinding((ConstraintLayout) rootView, ivBackground, linAdvisory,
          linAnnouncement, rvNewsLabel, tvAdvisory, tvAdvisoryTime, tvAnnouncement,
          tvAnnouncementTime, viewPager);
    }
    // getResourceName gives a readable package:type/entry form ending in, for example,
    // id/tv_advisory. An id absent from these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
