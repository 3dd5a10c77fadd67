/*
 * Holds typed references to eleven required children of the member query layout, among them an
 * input field, a fragment container and several rounded widgets, plus a ConstraintLayout root.
 * inflate builds the tree without attaching it, adds it to parent only when asked, and then calls
 * bind. bind looks up each ID in a fixed order and constructs the binding only once every lookup
 * is non-null. Otherwise it throws a NullPointerException carrying the resource name of the first
 * ID that was not found. The fields are final and assigned once, so the binding stays tied to the
 * tree it was built from.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ActivityMemberQuarryBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RoundLinearLayout constraintLayoutNotice;

  @NonNull
  public final RoundConstraintLayout cornerLayoutQuarry;

  /**
   * Typed as RoundEditText, so the view with ID et_quarry must be that class or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final RoundEditText etQuarry;

  /**
   * bind checks only that this view is present and of this class; what it hosts plays no part in
   * binding.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivRightBt;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RoundTextView tvApply;

  @NonNull
  public final TextView tvQuarry;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private ActivityMemberQuarryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull RoundLinearLayout constraintLayoutNotice,
      @NonNull RoundConstraintLayout cornerLayoutQuarry, @NonNull RoundEditText etQuarry,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imgBg,
      @NonNull ImageView ivRightBt, @NonNull LinearLayout linTitle,
      @NonNull RoundTextView tvApply, @NonNull TextView tvQuarry, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.constraintLayoutNotice = constraintLayoutNotice;
    this.cornerLayoutQuarry = cornerLayoutQuarry;
    this.etQuarry = etQuarry;
    this.fragmentContainerView = fragmentContainerView;
    this.imgBg = imgBg;
    this.ivRightBt = ivRightBt;
    this.linTitle = linTitle;
    this.tvApply = tvApply;
    this.tvQuarry = tvQuarry;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberQuarryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so no parent is ever touched on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflated layout root is returned and passed to bind.
   * addView is called on parent only when attachToParent is true, which then requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityMemberQuarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_quarry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the ID being sought before each lookup, so the failure path reports exactly one name.
   * For example, if bt_back, constraint_layout_notice and corner_layout_quarry are found but
   * et_quarry is not, the exception names et_quarry and the remaining seven IDs are never checked.
   */
  @NonNull
  public static ActivityMemberQuarryBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = (ImageView) ViewFinder.findView(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // Cast to RoundLinearLayout, so the view with this ID must be that class or a subclass. Any
      // other class throws ClassCastException rather than the missing-view exception.
      id = R.id.constraint_layout_notice;
      RoundLinearLayout constraintLayoutNotice = (RoundLinearLayout) ViewFinder.findView(rootView, id);
      if (constraintLayoutNotice == null) {
        break missingId;
      }

      id = R.id.corner_layout_quarry;
      RoundConstraintLayout cornerLayoutQuarry = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (cornerLayoutQuarry == null) {
        break missingId;
      }

      id = R.id.et_quarry;
      RoundEditText etQuarry = (RoundEditText) ViewFinder.findView(rootView, id);
      if (etQuarry == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findView(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) ViewFinder.findView(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_rightBt;
      ImageView ivRightBt = (ImageView) ViewFinder.findView(rootView, id);
      if (ivRightBt == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      RoundTextView tvApply = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_quarry;
      TextView tvQuarry = (TextView) ViewFinder.findView(rootView, id);
      if (tvQuarry == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the bound root to be a
      // ConstraintLayout.
      return new ActivityMemberQuarryBinding((ConstraintLayout) rootView, btBack,
          constraintLayoutNotice, cornerLayoutQuarry, etQuarry, fragmentContainerView, imgBg,
          ivRightBt, linTitle, tvApply, tvQuarry, tvToolbarTitle);
    }
    // Converts the numeric ID recorded in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
