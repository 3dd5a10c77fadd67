/*
 * Binds the header_run_china layout: a ConstraintLayout root holding an image, a RecyclerView, a
 * plain top view and two pairs of a text view and a RoundTextView. inflate builds the view tree
 * and passes its root to bind. bind resolves the seven children by id in a fixed order and stores
 * them in public final fields, which callers read directly. The binding keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class HeaderRunChinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRunChina;

  @NonNull
  public final RecyclerView rvRunChina;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvRunChina;

  /**
   * tvRunChinaBg and tvRunChinaNewsBg are cast to RoundTextView in bind, so the layout must
   * declare those ids with that class or binding fails with a ClassCastException.
   */
  @NonNull
  public final RoundTextView tvRunChinaBg;

  @NonNull
  public final TextView tvRunChinaNews;

  @NonNull
  public final RoundTextView tvRunChinaNewsBg;

  private HeaderRunChinaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRunChina,
      @NonNull RecyclerView rvRunChina, @NonNull View topView, @NonNull TextView tvRunChina,
      @NonNull RoundTextView tvRunChinaBg, @NonNull TextView tvRunChinaNews,
      @NonNull RoundTextView tvRunChinaNewsBg) {
    this.rootView = rootView;
    this.ivRunChina = ivRunChina;
    this.rvRunChina = rvRunChina;
    this.topView = topView;
    this.tvRunChina = tvRunChina;
    this.tvRunChinaBg = tvRunChinaBg;
    this.tvRunChinaNews = tvRunChinaNews;
    this.tvRunChinaNewsBg = tvRunChinaNewsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRunChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ size attributes are dropped until some ViewGroup adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRunChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the branch below, so root is always the inflated layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.header_run_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRunChinaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so at the break it holds the first id that came back
    // null. For example, if iv_run_china and rv_run_china resolve but top_view does not, the later
    // four ids are never queried and the exception names top_view.
    missingId: {
      id = R.id.iv_run_china;
      ImageView ivRunChina = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRunChina == null) {
        break missingId;
      }

      id = R.id.rv_run_china;
      RecyclerView rvRunChina = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvRunChina == null) {
        break missingId;
      }

      id = R.id.top_view;
      // top_view is kept as a plain View with no cast, so any view class at that id satisfies it.
      View topView = ViewFinder.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_run_china;
      TextView tvRunChina = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRunChina == null) {
        break missingId;
      }

      id = R.id.tv_run_china_bg;
      RoundTextView tvRunChinaBg = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRunChinaBg == null) {
        break missingId;
      }

      id = R.id.tv_run_china_news;
      TextView tvRunChinaNews = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRunChinaNews == null) {
        break missingId;
      }

      id = R.id.tv_run_china_news_bg;
      RoundTextView tvRunChinaNewsBg = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRunChinaNewsBg == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // ConstraintLayout throws a ClassCastException here and not the missing-view exception.
      return new HeaderRunChinaBinding((ConstraintLayout) rootView, ivRunChina, rvRunChina,
          topView, tvRunChina, tvRunChinaBg, tvRunChinaNews, tvRunChinaNewsBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
