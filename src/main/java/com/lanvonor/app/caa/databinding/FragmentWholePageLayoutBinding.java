/*
 * Binds the fragment_whole_page_layout layout, whose root is a SmartRefreshLayout. The root holds
 * a Banner, four RecyclerViews and six TextViews. inflate builds the tree and hands it to bind,
 * which looks up the eleven children by id in order and throws, naming the first one that is
 * missing. The smartRefresh field is not a separate child: bind fills it by casting the root, so
 * it and getRoot() return the same object.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import views.ViewFinder;

public final class FragmentWholePageLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvSignUp;

  @NonNull
  public final RecyclerView rvTwoLive;

  /**
   * The same object as rootView, because bind takes it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSignUpMore;

  /**
   * Receives the root twice, once as rootView and once as smartRefresh, so both fields point at
   * one view.
   */
  private FragmentWholePageLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView rvLive, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvSignUp, @NonNull RecyclerView rvTwoLive,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvLive,
      @NonNull TextView tvLiveMore, @NonNull TextView tvNews, @NonNull TextView tvNewsMore,
      @NonNull TextView tvSignUp, @NonNull TextView tvSignUpMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvLive = rvLive;
    this.rvNews = rvNews;
    this.rvSignUp = rvSignUp;
    this.rvTwoLive = rvTwoLive;
    this.smartRefresh = smartRefresh;
    this.tvLive = tvLive;
    this.tvLiveMore = tvLiveMore;
    this.tvNews = tvNews;
    this.tvNewsMore = tvNewsMore;
    this.tvSignUp = tvSignUp;
    this.tvSignUpMore = tvSignUpMore;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWholePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWholePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout attributes while inflating, and attaching is done
    // below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_whole_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWholePageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The Banner is checked first, then the four RecyclerViews, then the six TextViews. With
      // both banner and tv_news missing, the message names banner.
      id = R.id.banner;
      Banner banner = ViewFinder.findView(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = ViewFinder.findView(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewFinder.findView(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rv_sign_up;
      RecyclerView rvSignUp = ViewFinder.findView(rootView, id);
      if (rvSignUp == null) {
        break missingId;
      }

      id = R.id.rv_two_live;
      RecyclerView rvTwoLive = ViewFinder.findView(rootView, id);
      if (rvTwoLive == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.rv_two_live from the step before. Because
      // this cast runs before the six TextView lookups, a root of another type throws
      // ClassCastException even if a later child is also missing.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_live;
      TextView tvLive = ViewFinder.findView(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_live_more;
      TextView tvLiveMore = ViewFinder.findView(rootView, id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewFinder.findView(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_news_more;
      TextView tvNewsMore = ViewFinder.findView(rootView, id);
      if (tvNewsMore == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewFinder.findView(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_more;
      TextView tvSignUpMore = ViewFinder.findView(rootView, id);
      if (tvSignUpMore == null) {
        break missingId;
      }

      // This repeats the cast already done for smartRefresh on the same object, so it cannot fail
      // once the earlier cast has passed.
      return new FragmentWholePageLayoutBinding((SmartRefreshLayout) rootView, banner, rvLive,
          rvNews, rvSignUp, rvTwoLive, smartRefresh, tvLive, tvLiveMore, tvNews, tvNewsMore,
          tvSignUp, tvSignUpMore);
    }
    // id holds the value from the last lookup attempted, which is the one that returned null, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
