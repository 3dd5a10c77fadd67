/*
 * Holds typed references to the views of the membership details layout, so callers can set text,
 * images and click handlers without looking up IDs themselves. inflate builds the view tree from
 * the layout resource and hands it to bind. bind looks up each child by resource ID in a fixed
 * order, stops at the first one that is missing and throws a NullPointerException naming that ID.
 * When every lookup succeeds, bind passes the views with the root to the private constructor,
 * which only stores them in final fields. The root must be a NestedScrollView, and the scroll
 * field refers to that same root object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

/**
 * Instances are built only through bind, since the constructor is private. Each field is set once,
 * so a binding stays tied to the one view tree it was bound to.
 */
public final class ActivityMembershipDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The barrier and the three guidelines are looked up by ID like the content views, so a layout
   * without any of them fails binding even though they draw nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAuditContent;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clCriticizeTimes;

  @NonNull
  public final ConstraintLayout clMembershipCard;

  @NonNull
  public final ConstraintLayout clMoreService;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivEnvelope;

  @NonNull
  public final ImageView ivMoreService;

  /**
   * Typed as a FragmentContainerView, and bind casts the found view to that type, so a layout that
   * puts another view type under this ID fails with ClassCastException.
   */
  @NonNull
  public final FragmentContainerView llCompanyInfo;

  @NonNull
  public final LinearLayout llMembershipInfo;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot return the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvBehaviorType;

  /**
   * bind casts each of these IDs to RoundTextView, so the layout must use that class or a subclass
   * for every such view.
   */
  @NonNull
  public final RoundTextView tvButton;

  @NonNull
  public final RoundTextView tvContactUs;

  @NonNull
  public final TextView tvCriticize;

  @NonNull
  public final TextView tvCriticizeTitle;

  @NonNull
  public final RoundTextView tvInformationChange;

  @NonNull
  public final TextView tvMembershipCompanyName;

  @NonNull
  public final TextView tvMembershipDueSoon;

  @NonNull
  public final TextView tvMembershipName;

  @NonNull
  public final TextView tvMembershipNumber;

  @NonNull
  public final RoundTextView tvMembershipPay;

  @NonNull
  public final TextView tvMembershipValid;

  @NonNull
  public final TextView tvMoreService;

  @NonNull
  public final TextView tvPenaltyRecord;

  @NonNull
  public final RoundTextView tvQuitGuildApplication;

  @NonNull
  public final TextView tvRefusalResean;

  @NonNull
  public final TextView tvRegistrationCertificate;

  @NonNull
  public final RoundTextView tvViewCertificate;

  @NonNull
  public final RoundTextView tvViewCorporateIDCard;

  @NonNull
  public final RoundTextView tvViewListOfMainPrincipals;

  @NonNull
  public final RoundTextView tvViewOrganization;

  @NonNull
  public final RoundTextView tvViewRegistrationCertificate;

  @NonNull
  public final RoundTextView tvViewUnitManagementSystem;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Takes the views in the same order bind finds them and only assigns them. It makes no null
   * checks and relies on bind to pass non-null views only.
   */
  private ActivityMembershipDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clAuditContent,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clCriticizeTimes,
      @NonNull ConstraintLayout clMembershipCard, @NonNull ConstraintLayout clMoreService,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView ivCard, @NonNull ImageView ivEnvelope, @NonNull ImageView ivMoreService,
      @NonNull FragmentContainerView llCompanyInfo, @NonNull LinearLayout llMembershipInfo,
      @NonNull NestedScrollView scroll, @NonNull TextView tvAuditStatus,
      @NonNull TextView tvBehaviorType, @NonNull RoundTextView tvButton,
      @NonNull RoundTextView tvContactUs, @NonNull TextView tvCriticize,
      @NonNull TextView tvCriticizeTitle, @NonNull RoundTextView tvInformationChange,
      @NonNull TextView tvMembershipCompanyName, @NonNull TextView tvMembershipDueSoon,
      @NonNull TextView tvMembershipName, @NonNull TextView tvMembershipNumber,
      @NonNull RoundTextView tvMembershipPay, @NonNull TextView tvMembershipValid,
      @NonNull TextView tvMoreService, @NonNull TextView tvPenaltyRecord,
      @NonNull RoundTextView tvQuitGuildApplication, @NonNull TextView tvRefusalResean,
      @NonNull TextView tvRegistrationCertificate, @NonNull RoundTextView tvViewCertificate,
      @NonNull RoundTextView tvViewCorporateIDCard,
      @NonNull RoundTextView tvViewListOfMainPrincipals, @NonNull RoundTextView tvViewOrganization,
      @NonNull RoundTextView tvViewRegistrationCertificate,
      @NonNull RoundTextView tvViewUnitManagementSystem, @NonNull TextView tvWarning,
      @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAuditContent = clAuditContent;
    this.clButton = clButton;
    this.clCriticizeTimes = clCriticizeTimes;
    this.clMembershipCard = clMembershipCard;
    this.clMoreService = clMoreService;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivCard = ivCard;
    this.ivEnvelope = ivEnvelope;
    this.ivMoreService = ivMoreService;
    this.llCompanyInfo = llCompanyInfo;
    this.llMembershipInfo = llMembershipInfo;
    this.scroll = scroll;
    this.tvAuditStatus = tvAuditStatus;
    this.tvBehaviorType = tvBehaviorType;
    this.tvButton = tvButton;
    this.tvContactUs = tvContactUs;
    this.tvCriticize = tvCriticize;
    this.tvCriticizeTitle = tvCriticizeTitle;
    this.tvInformationChange = tvInformationChange;
    this.tvMembershipCompanyName = tvMembershipCompanyName;
    this.tvMembershipDueSoon = tvMembershipDueSoon;
    this.tvMembershipName = tvMembershipName;
    this.tvMembershipNumber = tvMembershipNumber;
    this.tvMembershipPay = tvMembershipPay;
    this.tvMembershipValid = tvMembershipValid;
    this.tvMoreService = tvMoreService;
    this.tvPenaltyRecord = tvPenaltyRecord;
    this.tvQuitGuildApplication = tvQuitGuildApplication;
    this.tvRefusalResean = tvRefusalResean;
    this.tvRegistrationCertificate = tvRegistrationCertificate;
    this.tvViewCertificate = tvViewCertificate;
    this.tvViewCorporateIDCard = tvViewCorporateIDCard;
    this.tvViewListOfMainPrincipals = tvViewListOfMainPrincipals;
    this.tvViewOrganization = tvViewOrganization;
    this.tvViewRegistrationCertificate = tvViewRegistrationCertificate;
    this.tvViewUnitManagementSystem = tvViewUnitManagementSystem;
    this.tvWarning = tvWarning;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the outermost view of the tree, which is the same instance as scroll; callers pass
    // this to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMembershipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while false
    // defers attaching. When attachToParent is true the root is added right after inflating, so
    // the returned binding already sits in the parent.
    View root = inflater.inflate(R.layout.activity_membership_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails, the root stays added to the parent
    // while the exception propagates.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from this layout. rootView must be the layout's top
   * NestedScrollView, or the casts for scroll and the constructor argument throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityMembershipDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error message.
    int id;
    // A labeled block: each failed lookup records its ID and breaks out of the block, and a
    // successful pass ends in the return inside it, so the code after the block runs only on
    // failure. Lookups run in a fixed order, so only the first missing view in that order is
    // reported. For example, if both cl_button and tv_warning are absent, the message names
    // cl_button.
    missingId: {
      // Each cast applies to whatever the lookup returns. A view of another type under this ID
      // throws ClassCastException before the null check, while a null result casts without error
      // and reaches the check.
      Barrier barrier = (Barrier) ViewFinder.find(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      ConstraintLayout clAuditContent = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_audit_content);
      if (clAuditContent == null) {
        id = R.id.cl_audit_content;
        break missingId;
      }

      ConstraintLayout clButton = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_button);
      if (clButton == null) {
        id = R.id.cl_button;
        break missingId;
      }

      ConstraintLayout clCriticizeTimes = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_criticizeTimes);
      if (clCriticizeTimes == null) {
        id = R.id.cl_criticizeTimes;
        break missingId;
      }

      ConstraintLayout clMembershipCard = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_membership_card);
      if (clMembershipCard == null) {
        id = R.id.cl_membership_card;
        break missingId;
      }

      ConstraintLayout clMoreService = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_more_service);
      if (clMoreService == null) {
        id = R.id.cl_more_service;
        break missingId;
      }

      Guideline guideline = (Guideline) ViewFinder.find(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      Guideline guideline1 = (Guideline) ViewFinder.find(rootView, R.id.guideline1);
      if (guideline1 == null) {
        id = R.id.guideline1;
        break missingId;
      }

      Guideline guideline2 = (Guideline) ViewFinder.find(rootView, R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }

      ImageView ivCard = (ImageView) ViewFinder.find(rootView, R.id.iv_card);
      if (ivCard == null) {
        id = R.id.iv_card;
        break missingId;
      }

      ImageView ivEnvelope = (ImageView) ViewFinder.find(rootView, R.id.iv_envelope);
      if (ivEnvelope == null) {
        id = R.id.iv_envelope;
        break missingId;
      }

      ImageView ivMoreService = (ImageView) ViewFinder.find(rootView, R.id.iv_more_service);
      if (ivMoreService == null) {
        id = R.id.iv_more_service;
        break missingId;
      }

      FragmentContainerView llCompanyInfo = (FragmentContainerView) ViewFinder.find(rootView, R.id.ll_company_info);
      if (llCompanyInfo == null) {
        id = R.id.ll_company_info;
        break missingId;
      }

      LinearLayout llMembershipInfo = (LinearLayout) ViewFinder.find(rootView, R.id.ll_membership_info);
      if (llMembershipInfo == null) {
        id = R.id.ll_membership_info;
        break missingId;
      }

      // The root doubles as the scroll view, so no lookup or null check is needed here. This cast
      // and the one in the return below are why bind needs a NestedScrollView root.
      NestedScrollView scroll = (NestedScrollView) rootView;

      TextView tvAuditStatus = (TextView) ViewFinder.find(rootView, R.id.tv_audit_status);
      if (tvAuditStatus == null) {
        id = R.id.tv_audit_status;
        break missingId;
      }

      TextView tvBehaviorType = (TextView) ViewFinder.find(rootView, R.id.tv_behavior_type);
      if (tvBehaviorType == null) {
        id = R.id.tv_behavior_type;
        break missingId;
      }

      RoundTextView tvButton = (RoundTextView) ViewFinder.find(rootView, R.id.tv_button);
      if (tvButton == null) {
        id = R.id.tv_button;
        break missingId;
      }

      RoundTextView tvContactUs = (RoundTextView) ViewFinder.find(rootView, R.id.tv_contact_us);
      if (tvContactUs == null) {
        id = R.id.tv_contact_us;
        break missingId;
      }

      TextView tvCriticize = (TextView) ViewFinder.find(rootView, R.id.tv_criticize);
      if (tvCriticize == null) {
        id = R.id.tv_criticize;
        break missingId;
      }

      TextView tvCriticizeTitle = (TextView) ViewFinder.find(rootView, R.id.tv_criticize_title);
      if (tvCriticizeTitle == null) {
        id = R.id.tv_criticize_title;
        break missingId;
      }

      RoundTextView tvInformationChange = (RoundTextView) ViewFinder.find(rootView, R.id.tv_information_change);
      if (tvInformationChange == null) {
        id = R.id.tv_information_change;
        break missingId;
      }

      TextView tvMembershipCompanyName = (TextView) ViewFinder.find(rootView, R.id.tv_membership_company_name);
      if (tvMembershipCompanyName == null) {
        id = R.id.tv_membership_company_name;
        break missingId;
      }

      TextView tvMembershipDueSoon = (TextView) ViewFinder.find(rootView, R.id.tv_membership_due_soon);
      if (tvMembershipDueSoon == null) {
        id = R.id.tv_membership_due_soon;
        break missingId;
      }

      TextView tvMembershipName = (TextView) ViewFinder.find(rootView, R.id.tv_membership_name);
      if (tvMembershipName == null) {
        id = R.id.tv_membership_name;
        break missingId;
      }

      TextView tvMembershipNumber = (TextView) ViewFinder.find(rootView, R.id.tv_membership_number);
      if (tvMembershipNumber == null) {
        id = R.id.tv_membership_number;
        break missingId;
      }

      RoundTextView tvMembershipPay = (RoundTextView) ViewFinder.find(rootView, R.id.tv_membership_pay);
      if (tvMembershipPay == null) {
        id = R.id.tv_membership_pay;
        break missingId;
      }

      TextView tvMembershipValid = (TextView) ViewFinder.find(rootView, R.id.tv_membership_valid);
      if (tvMembershipValid == null) {
        id = R.id.tv_membership_valid;
        break missingId;
      }

      TextView tvMoreService = (TextView) ViewFinder.find(rootView, R.id.tv_more_service);
      if (tvMoreService == null) {
        id = R.id.tv_more_service;
        break missingId;
      }

      TextView tvPenaltyRecord = (TextView) ViewFinder.find(rootView, R.id.tv_penalty_record);
      if (tvPenaltyRecord == null) {
        id = R.id.tv_penalty_record;
        break missingId;
      }

      RoundTextView tvQuitGuildApplication = (RoundTextView) ViewFinder.find(rootView, R.id.tv_quit_guild_application);
      if (tvQuitGuildApplication == null) {
        id = R.id.tv_quit_guild_application;
        break missingId;
      }

      TextView tvRefusalResean = (TextView) ViewFinder.find(rootView, R.id.tv_refusal_resean);
      if (tvRefusalResean == null) {
        id = R.id.tv_refusal_resean;
        break missingId;
      }

      TextView tvRegistrationCertificate = (TextView) ViewFinder.find(rootView, R.id.tv_registration_certificate);
      if (tvRegistrationCertificate == null) {
        id = R.id.tv_registration_certificate;
        break missingId;
      }

      RoundTextView tvViewCertificate = (RoundTextView) ViewFinder.find(rootView, R.id.tv_view_certificate);
      if (tvViewCertificate == null) {
        id = R.id.tv_view_certificate;
        break missingId;
      }

      RoundTextView tvViewCorporateIDCard = (RoundTextView) ViewFinder.find(rootView, R.id.tv_view_corporate_ID_card);
      if (tvViewCorporateIDCard == null) {
        id = R.id.tv_view_corporate_ID_card;
        break missingId;
      }

      RoundTextView tvViewListOfMainPrincipals = (RoundTextView) ViewFinder.find(rootView, R.id.tv_view_list_of_main_principals);
      if (tvViewListOfMainPrincipals == null) {
        id = R.id.tv_view_list_of_main_principals;
        break missingId;
      }

      RoundTextView tvViewOrganization = (RoundTextView) ViewFinder.find(rootView, R.id.tv_view_organization);
      if (tvViewOrganization == null) {
        id = R.id.tv_view_organization;
        break missingId;
      }

      RoundTextView tvViewRegistrationCertificate = (RoundTextView) ViewFinder.find(rootView, R.id.tv_view_registration_certificate);
      if (tvViewRegistrationCertificate == null) {
        id = R.id.tv_view_registration_certificate;
        break missingId;
      }

      RoundTextView tvViewUnitManagementSystem = (RoundTextView) ViewFinder.find(rootView, R.id.tv_view_unit_management_system);
      if (tvViewUnitManagementSystem == null) {
        id = R.id.tv_view_unit_management_system;
        break missingId;
      }

      TextView tvWarning = (TextView) ViewFinder.find(rootView, R.id.tv_warning);
      if (tvWarning == null) {
        id = R.id.tv_warning;
        break missingId;
      }

      TextView tvWarningTitle = (TextView) ViewFinder.find(rootView, R.id.tv_warning_title);
      if (tvWarningTitle == null) {
        id = R.id.tv_warning_title;
        break missingId;
      }

      // Reached only when all 40 lookups returned a view, and the root is passed twice, as
      // rootView and as scroll. The argument order must match the constructor's parameter order:
      // many neighbours share a type, so a swapped pair would still compile but bind the wrong
      // views.
      return new ActivityMembershipDetailsBinding((NestedScrollView) rootView, barrier,
          clAuditContent, clButton, clCriticizeTimes, clMembershipCard, clMoreService, guideline,
          guideline1, guideline2, ivCard, ivEnvelope, ivMoreService, llCompanyInfo, llMembershipInfo,
          scroll, tvAuditStatus, tvBehaviorType, tvButton, tvContactUs, tvCriticize,
          tvCriticizeTitle, tvInformationChange, tvMembershipCompanyName, tvMembershipDueSoon,
          tvMembershipName, tvMembershipNumber, tvMembershipPay, tvMembershipValid, tvMoreService,
          tvPenaltyRecord, tvQuitGuildApplication, tvRefusalResean, tvRegistrationCertificate,
          tvViewCertificate, tvViewCorporateIDCard, tvViewListOfMainPrincipals, tvViewOrganization,
          tvViewRegistrationCertificate, tvViewUnitManagementSystem, tvWarning, tvWarningTitle);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns that integer into its full package:type/entry resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never holds a null field, so code that reads these fields needs
    // no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
