/*
 * Holds typed references to the views of R.layout.fragment_mine so calling code can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up thirty-three child IDs in a fixed order, casts each one to its declared class, and
 * only then calls the private constructor. A layout that lacks any of those IDs makes bind throw
 * instead of returning a partly filled object. Every field is final, so one instance stays tied to
 * the single view tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

/**
 * 我的
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which exposes it as NestedScrollView. bind casts
   * the passed root to that class, so a layout whose top element is anything else fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintMemberShipStatus;

  @NonNull
  public final ImageView ivAthleticsAssociationLogo;

  /**
   * Declared as RoundedImageView, not ImageView, and bind casts to that class, so the layout
   * element with this ID must be a RoundedImageView or a subclass of it; the same holds for
   * ivMessagePoint.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivMemberMark;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final RoundedImageView ivMessagePoint;

  @NonNull
  public final LinearLayout linearLayoutAttention;

  @NonNull
  public final LinearLayout linearLayoutCollection;

  @NonNull
  public final LinearLayout linearLayoutFans;

  /**
   * 浏览历史
   */
  @NonNull
  public final LinearLayout linearLayoutHistory;

  /**
   * Bound from R.id.linerLayout; the field follows that ID as spelled, so renaming the ID in the
   * layout stops bind from compiling until both match.
   */
  @NonNull
  public final LinearLayout linerLayout;

  @NonNull
  public final ConstraintLayout rootTitle;

  /**
   * Typed RoundTextView, like tvHomePage and tvLogin; changing any of these elements in the XML to
   * a plain TextView makes the cast in bind fail at runtime.
   */
  @NonNull
  public final RoundTextView tvApplyMemberShip;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvEnterName;

  @NonNull
  public final TextView tvFans;

  /**
   * 浏览历史
   */
  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final RoundTextView tvHomePage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvMemberShipCertificate;

  @NonNull
  public final TextView tvMembershipTitle;

  @NonNull
  public final TextView tvMineOrder;

  @NonNull
  public final TextView tvMineSignUp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvRegisterOranizationAccount;

  @NonNull
  public final TextView tvSearchCertificate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVersion;

  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintMemberShipStatus,
      @NonNull ImageView ivAthleticsAssociationLogo, @NonNull RoundedImageView ivHeader,
      @NonNull ImageView ivMemberMark, @NonNull ImageView ivMessage,
      @NonNull RoundedImageView ivMessagePoint, @NonNull LinearLayout linearLayoutAttention,
      @NonNull LinearLayout linearLayoutCollection, @NonNull LinearLayout linearLayoutFans,
      @NonNull LinearLayout linearLayoutHistory, @NonNull LinearLayout linerLayout,
      @NonNull ConstraintLayout rootTitle, @NonNull RoundTextView tvApplyMemberShip,
      @NonNull TextView tvAttention, @NonNull TextView tvCalendar, @NonNull TextView tvCollection,
      @NonNull TextView tvEnterName, @NonNull TextView tvFans, @NonNull TextView tvHistory,
      @NonNull RoundTextView tvHomePage, @NonNull TextView tvLabel, @NonNull RoundTextView tvLogin,
      @NonNull TextView tvMemberShipCertificate, @NonNull TextView tvMembershipTitle,
      @NonNull TextView tvMineOrder, @NonNull TextView tvMineSignUp, @NonNull TextView tvName,
      @NonNull TextView tvOrganizationName, @NonNull TextView tvRegisterOranizationAccount,
      @NonNull TextView tvSearchCertificate, @NonNull TextView tvSetting, @NonNull TextView tvShare,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.constraintMemberShipStatus = constraintMemberShipStatus;
    this.ivAthleticsAssociationLogo = ivAthleticsAssociationLogo;
    this.ivHeader = ivHeader;
    this.ivMemberMark = ivMemberMark;
    this.ivMessage = ivMessage;
    this.ivMessagePoint = ivMessagePoint;
    this.linearLayoutAttention = linearLayoutAttention;
    this.linearLayoutCollection = linearLayoutCollection;
    this.linearLayoutFans = linearLayoutFans;
    this.linearLayoutHistory = linearLayoutHistory;
    this.linerLayout = linerLayout;
    this.rootTitle = rootTitle;
    this.tvApplyMemberShip = tvApplyMemberShip;
    this.tvAttention = tvAttention;
    this.tvCalendar = tvCalendar;
    this.tvCollection = tvCollection;
    this.tvEnterName = tvEnterName;
    this.tvFans = tvFans;
    this.tvHistory = tvHistory;
    this.tvHomePage = tvHomePage;
    this.tvLabel = tvLabel;
    this.tvLogin = tvLogin;
    this.tvMemberShipCertificate = tvMemberShipCertificate;
    this.tvMembershipTitle = tvMembershipTitle;
    this.tvMineOrder = tvMineOrder;
    this.tvMineSignUp = tvMineSignUp;
    this.tvName = tvName;
    this.tvOrganizationName = tvOrganizationName;
    this.tvRegisterOranizationAccount = tvRegisterOranizationAccount;
    this.tvSearchCertificate = tvSearchCertificate;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root that bind received, not a copy, so the binding and its caller share one
    // view tree.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against any container;
    // use the three-argument form when the root will live in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but parent is still passed so the inflater can build
    // LayoutParams for the root; attaching is left to addView below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the inflated root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labelled block: a null lookup breaks out, skipping the return and falling through to the
    // throw, while id still holds the ID that failed. Example: if both iv_header and tv_name are
    // absent, the checks stop at iv_header, the third lookup, and the message names iv_header.
    missingId: {
      id = R.id.constraintMemberShipStatus;
      // The cast is not checked against the XML. A view that has this ID but a different class
      // throws ClassCastException here instead of taking the missing-ID path.
      ConstraintLayout constraintMemberShipStatus = (ConstraintLayout) ViewFinder.findChild(rootView, id);
      if (constraintMemberShipStatus == null) {
        break missingId;
      }

      id = R.id.ivAthleticsAssociationLogo;
      ImageView ivAthleticsAssociationLogo = (ImageView) ViewFinder.findChild(rootView, id);
      if (ivAthleticsAssociationLogo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = (RoundedImageView) ViewFinder.findChild(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivMemberMark;
      ImageView ivMemberMark = (ImageView) ViewFinder.findChild(rootView, id);
      if (ivMemberMark == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) ViewFinder.findChild(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_point;
      RoundedImageView ivMessagePoint = (RoundedImageView) ViewFinder.findChild(rootView, id);
      if (ivMessagePoint == null) {
        break missingId;
      }

      id = R.id.linearLayoutAttention;
      LinearLayout linearLayoutAttention = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (linearLayoutAttention == null) {
        break missingId;
      }

      id = R.id.linearLayoutCollection;
      LinearLayout linearLayoutCollection = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (linearLayoutCollection == null) {
        break missingId;
      }

      id = R.id.linearLayoutFans;
      LinearLayout linearLayoutFans = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (linearLayoutFans == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistory;
      LinearLayout linearLayoutHistory = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (linearLayoutHistory == null) {
        break missingId;
      }

      id = R.id.linerLayout;
      LinearLayout linerLayout = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (linerLayout == null) {
        break missingId;
      }

      id = R.id.root_title;
      ConstraintLayout rootTitle = (ConstraintLayout) ViewFinder.findChild(rootView, id);
      if (rootTitle == null) {
        break missingId;
      }

      id = R.id.tvApplyMemberShip;
      RoundTextView tvApplyMemberShip = (RoundTextView) ViewFinder.findChild(rootView, id);
      if (tvApplyMemberShip == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = (TextView) ViewFinder.findChild(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = (TextView) ViewFinder.findChild(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = (TextView) ViewFinder.findChild(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_enter_name;
      TextView tvEnterName = (TextView) ViewFinder.findChild(rootView, id);
      if (tvEnterName == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = (TextView) ViewFinder.findChild(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewFinder.findChild(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      RoundTextView tvHomePage = (RoundTextView) ViewFinder.findChild(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewFinder.findChild(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RoundTextView tvLogin = (RoundTextView) ViewFinder.findChild(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMemberShipCertificate;
      TextView tvMemberShipCertificate = (TextView) ViewFinder.findChild(rootView, id);
      if (tvMemberShipCertificate == null) {
        break missingId;
      }

      id = R.id.tvMembershipTitle;
      TextView tvMembershipTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (tvMembershipTitle == null) {
        break missingId;
      }

      id = R.id.tvMineOrder;
      TextView tvMineOrder = (TextView) ViewFinder.findChild(rootView, id);
      if (tvMineOrder == null) {
        break missingId;
      }

      id = R.id.tvMineSignUp;
      TextView tvMineSignUp = (TextView) ViewFinder.findChild(rootView, id);
      if (tvMineSignUp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.findChild(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = (TextView) ViewFinder.findChild(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvRegisterOranizationAccount;
      TextView tvRegisterOranizationAccount = (TextView) ViewFinder.findChild(rootView, id);
      if (tvRegisterOranizationAccount == null) {
        break missingId;
      }

      id = R.id.tvSearchCertificate;
      TextView tvSearchCertificate = (TextView) ViewFinder.findChild(rootView, id);
      if (tvSearchCertificate == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) ViewFinder.findChild(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewFinder.findChild(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewFinder.findChild(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; the order of these arguments must
      // match the constructor's parameter order.
      return new FragmentMineBinding((NestedScrollView) rootView, constraintMemberShipStatus,
          ivAthleticsAssociationLogo, ivHeader, ivMemberMark, ivMessage, ivMessagePoint,
          linearLayoutAttention, linearLayoutCollection, linearLayoutFans, linearLayoutHistory,
          linerLayout, rootTitle, tvApplyMemberShip, tvAttention, tvCalendar, tvCollection,
          tvEnterName, tvFans, tvHistory, tvHomePage, tvLabel, tvLogin, tvMemberShipCertificate,
          tvMembershipTitle, tvMineOrder, tvMineSignUp, tvName, tvOrganizationName,
          tvRegisterOranizationAccount, tvSearchCertificate, tvSetting, tvShare, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout ID, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout that does not match these IDs surfaces as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
