/*
 * Connects the organization-registration activity layout to typed fields. The inflate methods
 * build the tree from LayoutIds.activity_register_by_organization and call bind. bind looks up
 * twenty-eight children by id in declaration order: seven plain Views, six EditTexts, a
 * FragmentContainerView, a ConstraintLayout Group, a RecyclerView, a RoundTextView and eleven
 * TextViews. It passes them positionally to the private constructor together with the root, cast
 * to ConstraintLayout. The first lookup that returns null ends the sequence, and a
 * NullPointerException names that id, so a binding exists only when all twenty-eight views are
 * present.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ActivityRegisterByOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods on the seven divider fields; bind
   * checks only that they exist.
   */
  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final View dividerLine4;

  @NonNull
  public final View dividerLine5;

  @NonNull
  public final View dividerLine6;

  @NonNull
  public final View dividerLine7;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etOrganizationConfirmPwd;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final EditText etOrganizationPwd;

  @NonNull
  public final EditText etUnifiedSocialCreditCode;

  @NonNull
  public final EditText etVerityCode;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * A ConstraintLayout Group held as its own field; bind finds and null-checks it like the other
   * children and does not touch the views it refers to.
   */
  @NonNull
  public final Group groupUnifiedSocialCreditCode;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView rvCompanyName;

  @NonNull
  public final TextView tvLoginPhoneTitle;

  @NonNull
  public final RoundTextView tvNextStep;

  @NonNull
  public final TextView tvOrganizationConfirmPwdTitle;

  @NonNull
  public final TextView tvOrganizationNameTitle;

  @NonNull
  public final TextView tvOrganizationPwdTitle;

  @NonNull
  public final TextView tvOrganizationType;

  @NonNull
  public final TextView tvOrganizationTypeTitle;

  @NonNull
  public final TextView tvPwdRules;

  @NonNull
  public final TextView tvRegisterOrganizationTitle;

  @NonNull
  public final TextView tvSendVerityCode;

  @NonNull
  public final TextView tvUnifiedSocialCreditCodeTitle;

  @NonNull
  public final TextView tvVerityCodeTitle;

  /**
   * Every argument is positional, and thirteen of them share the type TextView or RoundTextView's
   * TextView base. If two are swapped in the call below, it still compiles but assigns the wrong
   * views to the fields, so that call's order must match this list.
   */
  private ActivityRegisterByOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine1, @NonNull View dividerLine2, @NonNull View dividerLine3,
      @NonNull View dividerLine4, @NonNull View dividerLine5, @NonNull View dividerLine6,
      @NonNull View dividerLine7, @NonNull EditText etLoginPhone,
      @NonNull EditText etOrganizationConfirmPwd, @NonNull EditText etOrganizationName,
      @NonNull EditText etOrganizationPwd, @NonNull EditText etUnifiedSocialCreditCode,
      @NonNull EditText etVerityCode, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull Group groupUnifiedSocialCreditCode, @NonNull RecyclerView rvCompanyName,
      @NonNull TextView tvLoginPhoneTitle, @NonNull RoundTextView tvNextStep,
      @NonNull TextView tvOrganizationConfirmPwdTitle, @NonNull TextView tvOrganizationNameTitle,
      @NonNull TextView tvOrganizationPwdTitle, @NonNull TextView tvOrganizationType,
      @NonNull TextView tvOrganizationTypeTitle, @NonNull TextView tvPwdRules,
      @NonNull TextView tvRegisterOrganizationTitle, @NonNull TextView tvSendVerityCode,
      @NonNull TextView tvUnifiedSocialCreditCodeTitle, @NonNull TextView tvVerityCodeTitle) {
    // Each assignment is final and happens once, so a binding always refers to the views found at
    // bind time, even if the tree changes later.
    this.rootView = rootView;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.dividerLine7 = dividerLine7;
    this.etLoginPhone = etLoginPhone;
    this.etOrganizationConfirmPwd = etOrganizationConfirmPwd;
    this.etOrganizationName = etOrganizationName;
    this.etOrganizationPwd = etOrganizationPwd;
    this.etUnifiedSocialCreditCode = etUnifiedSocialCreditCode;
    this.etVerityCode = etVerityCode;
    this.fragmentContainerView = fragmentContainerView;
    this.groupUnifiedSocialCreditCode = groupUnifiedSocialCreditCode;
    this.rvCompanyName = rvCompanyName;
    this.tvLoginPhoneTitle = tvLoginPhoneTitle;
    this.tvNextStep = tvNextStep;
    this.tvOrganizationConfirmPwdTitle = tvOrganizationConfirmPwdTitle;
    this.tvOrganizationNameTitle = tvOrganizationNameTitle;
    this.tvOrganizationPwdTitle = tvOrganizationPwdTitle;
    this.tvOrganizationType = tvOrganizationType;
    this.tvOrganizationTypeTitle = tvOrganizationTypeTitle;
    this.tvPwdRules = tvPwdRules;
    this.tvRegisterOrganizationTitle = tvRegisterOrganizationTitle;
    this.tvSendVerityCode = tvSendVerityCode;
    this.tvUnifiedSocialCreditCodeTitle = tvUnifiedSocialCreditCodeTitle;
    this.tvVerityCodeTitle = tvVerityCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterByOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterByOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the root; the explicit addView below does the attaching, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_register_by_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to the constructor, so every inflate goes through the same
    // twenty-eight null checks.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterByOrganizationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup and read only after a break, so the message always names
    // the lookup that just failed; if divider_line3 and tv_pwd_rules were both absent, only
    // divider_line3 would be reported, because it comes first.
    missingId: {
      // The lookups follow field declaration order, which sets which missing view is reported when
      // several are absent.
      id = ViewIds.divider_line1;
      View dividerLine1 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = ViewIds.divider_line2;
      View dividerLine2 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = ViewIds.divider_line3;
      View dividerLine3 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine3 == null) {
        break missingId;
      }

      id = ViewIds.divider_line4;
      View dividerLine4 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine4 == null) {
        break missingId;
      }

      id = ViewIds.divider_line5;
      View dividerLine5 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine5 == null) {
        break missingId;
      }

      id = ViewIds.divider_line6;
      View dividerLine6 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine6 == null) {
        break missingId;
      }

      // The last of the seven dividers; all seven must exist for the block to go on to the input
      // fields.
      id = ViewIds.divider_line7;
      View dividerLine7 = ViewFinder.findChildViewById(rootView, id);
      if (dividerLine7 == null) {
        break missingId;
      }

      id = ViewIds.et_login_phone;
      EditText etLoginPhone = ViewFinder.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = ViewIds.et_organization_confirm_pwd;
      EditText etOrganizationConfirmPwd = ViewFinder.findChildViewById(rootView, id);
      if (etOrganizationConfirmPwd == null) {
        break missingId;
      }

      id = ViewIds.et_organization_name;
      EditText etOrganizationName = ViewFinder.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      id = ViewIds.et_organization_pwd;
      EditText etOrganizationPwd = ViewFinder.findChildViewById(rootView, id);
      if (etOrganizationPwd == null) {
        break missingId;
      }

      // The input paired with groupUnifiedSocialCreditCode is still a required view, so a layout
      // without it fails here even if the Group exists.
      id = ViewIds.et_unified_social_credit_code;
      EditText etUnifiedSocialCreditCode = ViewFinder.findChildViewById(rootView, id);
      if (etUnifiedSocialCreditCode == null) {
        break missingId;
      }

      id = ViewIds.et_verity_code;
      EditText etVerityCode = ViewFinder.findChildViewById(rootView, id);
      if (etVerityCode == null) {
        break missingId;
      }

      // The same id name, fragment_container_view, is also looked up in
      // ActivityFetchVerificationCodeBinding; here it is checked under this layout's root.
      id = ViewIds.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The Group's type is inferred from the variable, so a view with this id that is not a Group
      // would fail at the assignment, not at the null check.
      id = ViewIds.group_unified_social_credit_code;
      Group groupUnifiedSocialCreditCode = ViewFinder.findChildViewById(rootView, id);
      if (groupUnifiedSocialCreditCode == null) {
        break missingId;
      }

      id = ViewIds.rv_company_name;
      RecyclerView rvCompanyName = ViewFinder.findChildViewById(rootView, id);
      if (rvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_login_phone_title;
      TextView tvLoginPhoneTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvLoginPhoneTitle == null) {
        break missingId;
      }

      // tvNextStep is the only RoundTextView in this layout; the rest of the text labels are plain
      // TextViews.
      id = ViewIds.tv_next_step;
      RoundTextView tvNextStep = ViewFinder.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = ViewIds.tv_organization_confirm_pwd_title;
      TextView tvOrganizationConfirmPwdTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOrganizationConfirmPwdTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_organization_name_title;
      TextView tvOrganizationNameTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOrganizationNameTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_organization_pwd_title;
      TextView tvOrganizationPwdTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOrganizationPwdTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_organization_type;
      TextView tvOrganizationType = ViewFinder.findChildViewById(rootView, id);
      if (tvOrganizationType == null) {
        break missingId;
      }

      id = ViewIds.tv_organization_type_title;
      TextView tvOrganizationTypeTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOrganizationTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_pwd_rules;
      TextView tvPwdRules = ViewFinder.findChildViewById(rootView, id);
      if (tvPwdRules == null) {
        break missingId;
      }

      id = ViewIds.tv_register_organization_title;
      TextView tvRegisterOrganizationTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvRegisterOrganizationTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_send_verity_code;
      TextView tvSendVerityCode = ViewFinder.findChildViewById(rootView, id);
      if (tvSendVerityCode == null) {
        break missingId;
      }

      id = ViewIds.tv_unified_social_credit_code_title;
      TextView tvUnifiedSocialCreditCodeTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvUnifiedSocialCreditCodeTitle == null) {
        break missingId;
      }

      // The twenty-eighth and last lookup; once it passes, every local used in the constructor
      // call is known to be non-null.
      id = ViewIds.tv_verity_code_title;
      TextView tvVerityCodeTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvVerityCodeTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; the root cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityRegisterByOrganizationBinding((ConstraintLayout) rootView, dividerLine1,
          dividerLine2, dividerLine3, dividerLine4, dividerLine5, dividerLine6, dividerLine7,
          etLoginPhone, etOrganizationConfirmPwd, etOrganizationName, etOrganizationPwd,
          etUnifiedSocialCreditCode, etVerityCode, fragmentContainerView, groupUnifiedSocialCreditCode,
          rvCompanyName, tvLoginPhoneTitle, tvNextStep, tvOrganizationConfirmPwdTitle,
          tvOrganizationNameTitle, tvOrganizationPwdTitle, tvOrganizationType, tvOrganizationTypeTitle,
          tvPwdRules, tvRegisterOrganizationTitle, tvSendVerityCode, tvUnifiedSocialCreditCodeTitle,
          tvVerityCodeTitle);
    }
    // Converts the first failing id into its resource name for the message; an id with no name
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
