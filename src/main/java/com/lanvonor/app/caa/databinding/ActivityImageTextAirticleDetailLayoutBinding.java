/*
 * Wraps one inflated article detail layout and holds a typed reference to each of its fifteen
 * required child views, plus its LinearLayout root. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a tree they have already inflated. bind checks
 * the children one at a time in a fixed order and builds the object only when every lookup returns
 * non-null. Otherwise it throws with the resource name of the first missing ID. All references are
 * final and set once by the private constructor, so a binding keeps pointing at the views of the
 * tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class ActivityImageTextAirticleDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView ivCertificationMark;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final RoundedImageView ivHeaderImg;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerViewAnnex;

  /**
   * Held as a plain TextView, so bind accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView richEditText;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvAirticleTitle;

  @NonNull
  public final TextView tvAnnexTitle;

  @NonNull
  public final RoundTextView tvItemAttention;

  @NonNull
  public final TextView tvNickName;

  /**
   * Declared as a bare View, so bind does no cast for this and viewLine3, and any view class is
   * accepted.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ActivityImageTextAirticleDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btBack, @NonNull ImageView ivCertificationMark,
      @NonNull ImageView ivCollection, @NonNull RoundedImageView ivHeaderImg,
      @NonNull ImageView ivReport, @NonNull ImageView ivShare, @NonNull RecyclerView recyclerViewAnnex,
      @NonNull TextView richEditText, @NonNull TextView tvActiveTime, @NonNull TextView tvAirticleTitle,
      @NonNull TextView tvAnnexTitle, @NonNull RoundTextView tvItemAttention,
      @NonNull TextView tvNickName, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.ivCertificationMark = ivCertificationMark;
    this.ivCollection = ivCollection;
    this.ivHeaderImg = ivHeaderImg;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.recyclerViewAnnex = recyclerViewAnnex;
    this.richEditText = richEditText;
    this.tvActiveTime = tvActiveTime;
    this.tvAirticleTitle = tvAirticleTitle;
    this.tvAnnexTitle = tvAnnexTitle;
    this.tvItemAttention = tvItemAttention;
    this.tvNickName = tvNickName;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityImageTextAirticleDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTextAirticleDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root's layout params
    // for that parent without adding it. It also makes inflate return the layout root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_image_text_airticle_detail_layout, parent, false);
    // parent must be non-null on this path, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so the failure path knows which view was absent. For
   * example, if bt_back is found but ivCertificationMark is not, the block is left with id equal
   * to R.id.ivCertificationMark, and later views are never looked up. Each cast also requires the
   * view under that ID to be of the declared class, or a ClassCastException is thrown instead.
   */
  @NonNull
  public static ActivityImageTextAirticleDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = (ImageView) ViewFinder.findView(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.ivCertificationMark;
      ImageView ivCertificationMark = (ImageView) ViewFinder.findView(rootView, id);
      if (ivCertificationMark == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = (ImageView) ViewFinder.findView(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivHeaderImg;
      RoundedImageView ivHeaderImg = (RoundedImageView) ViewFinder.findView(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = (ImageView) ViewFinder.findView(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewFinder.findView(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler_view_annex;
      RecyclerView recyclerViewAnnex = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerViewAnnex == null) {
        break missingId;
      }

      id = R.id.richEditText;
      TextView richEditText = (TextView) ViewFinder.findView(rootView, id);
      if (richEditText == null) {
        break missingId;
      }

      id = R.id.tvActiveTime;
      TextView tvActiveTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tvAirticleTitle;
      TextView tvAirticleTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvAirticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_annex_title;
      TextView tvAnnexTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvAnnexTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_attention;
      RoundTextView tvItemAttention = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvItemAttention == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) ViewFinder.findView(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewFinder.findView(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewFinder.findView(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the bound root itself
      // to be a LinearLayout.
      return new ActivityImageTextAirticleDetailLayoutBinding((LinearLayout) rootView, btBack,
          ivCertificationMark, ivCollection, ivHeaderImg, ivReport, ivShare, recyclerViewAnnex,
          richEditText, tvActiveTime, tvAirticleTitle, tvAnnexTitle, tvItemAttention, tvNickName,
          viewLine2, viewLine3);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets bind keep its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
