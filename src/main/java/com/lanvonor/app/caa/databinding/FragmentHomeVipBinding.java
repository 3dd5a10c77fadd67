/*
 * Gives typed access to the twenty-six child views of the fragment_home_vip layout, whose root is
 * a RelativeLayout. The two inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the root to bind. bind looks up each child in a fixed order and leaves at the
 * first lookup that returns null, throwing with that id. Otherwise it builds the binding through
 * the private constructor. The result holds only final references taken at bind time and keeps no
 * further state.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.youth.banner.Banner;

import views.ViewFinder;

/**
 * Instances exist only through bind, which reaches the private constructor only after all
 * twenty-six lookups returned non-null, so every public field is set.
 */
public final class FragmentHomeVipBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, and getRoot returns it with that type. bind's cast throws
   * ClassCastException for a root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The three guidelines are bound like any other view, so removing one from the layout makes bind
   * throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageStatic;

  @NonNull
  public final ImageView imageYellow;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final RecyclerView recyclerViewMemberPrivilege;

  @NonNull
  public final TextView tvActivityMore;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Declared as RoundTextView rather than TextView, so the layout must use that widget or a
   * subclass for tv_apply. A plain TextView there fails bind's cast.
   */
  @NonNull
  public final RoundTextView tvApply;

  @NonNull
  public final TextView tvAssociationCharter;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvExecutiveCommittee;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMemberPrivilegeMore;

  @NonNull
  public final TextView tvMemberPrivilegeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipCharter;

  @NonNull
  public final TextView tvVipQuarry;

  /**
   * Takes the root plus twenty-six views in the same order bind looks them up. Many neighbouring
   * parameters share the TextView type, so swapping two arguments would still compile yet wire a
   * field to the wrong view.
   */
  private FragmentHomeVipBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView imageBg, @NonNull ImageView imageLogo, @NonNull ImageView imageStatic,
      @NonNull ImageView imageYellow, @NonNull RecyclerView recyclerViewActivity,
      @NonNull RecyclerView recyclerViewMemberPrivilege, @NonNull TextView tvActivityMore,
      @NonNull TextView tvActivityTitle, @NonNull RoundTextView tvApply,
      @NonNull TextView tvAssociationCharter, @NonNull TextView tvContactUs,
      @NonNull TextView tvExecutiveCommittee, @NonNull TextView tvFeedback,
      @NonNull TextView tvMemberPrivilegeMore, @NonNull TextView tvMemberPrivilegeTitle,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVipCharter,
      @NonNull TextView tvVipQuarry) {
    this.rootView = rootView;
    this.banner = banner;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageBg = imageBg;
    this.imageLogo = imageLogo;
    this.imageStatic = imageStatic;
    this.imageYellow = imageYellow;
    this.recyclerViewActivity = recyclerViewActivity;
    this.recyclerViewMemberPrivilege = recyclerViewMemberPrivilege;
    this.tvActivityMore = tvActivityMore;
    this.tvActivityTitle = tvActivityTitle;
    this.tvApply = tvApply;
    this.tvAssociationCharter = tvAssociationCharter;
    this.tvContactUs = tvContactUs;
    this.tvExecutiveCommittee = tvExecutiveCommittee;
    this.tvFeedback = tvFeedback;
    this.tvMemberPrivilegeMore = tvMemberPrivilegeMore;
    this.tvMemberPrivilegeTitle = tvMemberPrivilegeTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVipCharter = tvVipCharter;
    this.tvVipQuarry = tvVipQuarry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The position of each check decides which id is reported. If banner and tv_vip_quarry are
    // both missing, the block exits with id equal to R.id.banner, and the later views are never
    // looked up.
    missingId: {
      id = R.id.banner;
      // Each cast requires the view found under that id to be of the field's type or a subclass. A
      // different type throws ClassCastException here rather than taking the missing-view path.
      Banner banner = (Banner) ViewFinder.findView(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = (Guideline) ViewFinder.findView(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = (Guideline) ViewFinder.findView(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = (Guideline) ViewFinder.findView(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = (ImageView) ViewFinder.findView(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = (ImageView) ViewFinder.findView(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_static;
      ImageView imageStatic = (ImageView) ViewFinder.findView(rootView, id);
      if (imageStatic == null) {
        break missingId;
      }

      id = R.id.image_yellow;
      ImageView imageYellow = (ImageView) ViewFinder.findView(rootView, id);
      if (imageYellow == null) {
        break missingId;
      }

      id = R.id.recycler_view_activity;
      RecyclerView recyclerViewActivity = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.recycler_view_member_privilege;
      RecyclerView recyclerViewMemberPrivilege = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerViewMemberPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_activity_more;
      TextView tvActivityMore = (TextView) ViewFinder.findView(rootView, id);
      if (tvActivityMore == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      RoundTextView tvApply = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_association_charter;
      TextView tvAssociationCharter = (TextView) ViewFinder.findView(rootView, id);
      if (tvAssociationCharter == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = (TextView) ViewFinder.findView(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_executive_committee;
      TextView tvExecutiveCommittee = (TextView) ViewFinder.findView(rootView, id);
      if (tvExecutiveCommittee == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) ViewFinder.findView(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_member_privilege_more;
      TextView tvMemberPrivilegeMore = (TextView) ViewFinder.findView(rootView, id);
      if (tvMemberPrivilegeMore == null) {
        break missingId;
      }

      id = R.id.tv_member_privilege_title;
      TextView tvMemberPrivilegeTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvMemberPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.findView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewFinder.findView(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findView(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_charter;
      TextView tvVipCharter = (TextView) ViewFinder.findView(rootView, id);
      if (tvVipCharter == null) {
        break missingId;
      }

      id = R.id.tv_vip_quarry;
      TextView tvVipQuarry = (TextView) ViewFinder.findView(rootView, id);
      if (tvVipQuarry == null) {
        break missingId;
      }

      // Reached only after all twenty-six views were found; the root cast runs last, after every
      // child lookup.
      return new FragmentHomeVipBinding((RelativeLayout) rootView, banner, guideline1, guideline2,
          guideline3, imageBg, imageLogo, imageStatic, imageYellow, recyclerViewActivity,
          recyclerViewMemberPrivilege, tvActivityMore, tvActivityTitle, tvApply, tvAssociationCharter,
          tvContactUs, tvExecutiveCommittee, tvFeedback, tvMemberPrivilegeMore,
          tvMemberPrivilegeTitle, tvName, tvNumber, tvStatus, tvTime, tvTitle, tvVipCharter,
          tvVipQuarry);
    }
    // Converts the numeric id into its package:type/entry name, such as one ending in
    // id/tv_vip_quarry, so the error names the view. An id unknown to the resources would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
