/*
 * Gives typed access to the 27 child views of the activity_membership_order_detail_layout layout,
 * whose root must be a NestedScrollView. The two inflate methods build the view tree and delegate
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind resolves each
 * view by its id in a fixed order, casts it to the field's type and, only when every lookup
 * succeeds, passes them all to the private constructor. The finished object only holds final
 * references and does no work of its own. A missing view stops binding with an exception that
 * names the missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null by contract, because bind refuses to build an instance
 * unless each view has been found.
 */
public final class ActivityMembershipOrderDetailLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as NestedScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first seven fields are containers: four are RoundConstraintLayout and three are plain
   * ConstraintLayout, and bind casts each one to exactly this type, so a view of another class
   * under the same id makes binding fail.
   */
  @NonNull
  public final ConstraintLayout constraintAccountBankName;

  @NonNull
  public final ConstraintLayout constraintAccountName;

  @NonNull
  public final RoundConstraintLayout constraintMemberShipInfo;

  /**
   * This is a separate view from constraintMemberShipInfo: it is looked up under its own id,
   * R.id.constraintMemberShipInfos, and both must be present.
   */
  @NonNull
  public final RoundConstraintLayout constraintMemberShipInfos;

  @NonNull
  public final RoundConstraintLayout constraintReceiptInformation;

  @NonNull
  public final ConstraintLayout constraintRemittanceAccountName;

  @NonNull
  public final RoundConstraintLayout constraintRemittanceInformation;

  @NonNull
  public final ImageView ivSelectPic;

  @NonNull
  public final RoundTextView rtvSubmitBtn;

  @NonNull
  public final TextView tvAccountBankName;

  @NonNull
  public final TextView tvAccountBankNameTitle;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameTitle;

  /**
   * The four tvCopy fields are RoundTextView, unlike the plain TextView fields around them, and
   * bind casts them to that type.
   */
  @NonNull
  public final RoundTextView tvCopyAccountBankName;

  @NonNull
  public final RoundTextView tvCopyAccountName;

  @NonNull
  public final RoundTextView tvCopyOrderNumber;

  @NonNull
  public final RoundTextView tvCopyRemittanceAccountName;

  @NonNull
  public final TextView tvMembershipFee;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderCreateTimeTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvReceiptTitle;

  @NonNull
  public final TextView tvRemittanceAccountName;

  @NonNull
  public final TextView tvRemittanceAccountTitle;

  @NonNull
  public final TextView tvRemittanceInformation;

  @NonNull
  public final TextView tvVipId;

  /**
   * Private, so bind is the only way to create an instance; the arguments arrive already checked
   * for null and already cast, and the constructor only stores them.
   */
  private ActivityMembershipOrderDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintAccountBankName,
      @NonNull ConstraintLayout constraintAccountName,
      @NonNull RoundConstraintLayout constraintMemberShipInfo,
      @NonNull RoundConstraintLayout constraintMemberShipInfos,
      @NonNull RoundConstraintLayout constraintReceiptInformation,
      @NonNull ConstraintLayout constraintRemittanceAccountName,
      @NonNull RoundConstraintLayout constraintRemittanceInformation,
      @NonNull ImageView ivSelectPic, @NonNull RoundTextView rtvSubmitBtn,
      @NonNull TextView tvAccountBankName, @NonNull TextView tvAccountBankNameTitle,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNameTitle,
      @NonNull RoundTextView tvCopyAccountBankName, @NonNull RoundTextView tvCopyAccountName,
      @NonNull RoundTextView tvCopyOrderNumber,
      @NonNull RoundTextView tvCopyRemittanceAccountName, @NonNull TextView tvMembershipFee,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderCreateTimeTitle,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberTitle,
      @NonNull TextView tvReceiptTitle, @NonNull TextView tvRemittanceAccountName,
      @NonNull TextView tvRemittanceAccountTitle, @NonNull TextView tvRemittanceInformation,
      @NonNull TextView tvVipId) {
    this.rootView = rootView;
    this.constraintAccountBankName = constraintAccountBankName;
    this.constraintAccountName = constraintAccountName;
    this.constraintMemberShipInfo = constraintMemberShipInfo;
    this.constraintMemberShipInfos = constraintMemberShipInfos;
    this.constraintReceiptInformation = constraintReceiptInformation;
    this.constraintRemittanceAccountName = constraintRemittanceAccountName;
    this.constraintRemittanceInformation = constraintRemittanceInformation;
    this.ivSelectPic = ivSelectPic;
    this.rtvSubmitBtn = rtvSubmitBtn;
    this.tvAccountBankName = tvAccountBankName;
    this.tvAccountBankNameTitle = tvAccountBankNameTitle;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameTitle = tvAccountNameTitle;
    this.tvCopyAccountBankName = tvCopyAccountBankName;
    this.tvCopyAccountName = tvCopyAccountName;
    this.tvCopyOrderNumber = tvCopyOrderNumber;
    this.tvCopyRemittanceAccountName = tvCopyRemittanceAccountName;
    this.tvMembershipFee = tvMembershipFee;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderCreateTimeTitle = tvOrderCreateTimeTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvReceiptTitle = tvReceiptTitle;
    this.tvRemittanceAccountName = tvRemittanceAccountName;
    this.tvRemittanceAccountTitle = tvRemittanceAccountTitle;
    this.tvRemittanceInformation = tvRemittanceInformation;
    this.tvVipId = tvVipId;
  }

  /**
   * Returns the stored root as is; because the root is a NestedScrollView, the whole layout sits
   * inside that scroll container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent-based layout
   * parameters; the caller has to place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMembershipOrderDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipOrderDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching builds layout parameters suited to that parent while
    // making inflate return the layout root itself, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.activity_membership_order_detail_layout, parent, false);
    // Attaching happens here instead of inside the inflater; when attachToParent is true the
    // parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView, otherwise the cast in the final return throws
   * ClassCastException after all lookups have already succeeded.
   */
  @NonNull
  public static ActivityMembershipOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.constraintAccountBankName;
      // findChildViewById searches the subtrees of the root's children and yields null when the id
      // is absent; a view found under this id but of another class makes the cast throw
      // ClassCastException.
      ConstraintLayout constraintAccountBankName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintAccountBankName == null) {
        break missingId;
      }

      id = R.id.constraintAccountName;
      ConstraintLayout constraintAccountName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintAccountName == null) {
        break missingId;
      }

      id = R.id.constraintMemberShipInfo;
      // Cast to RoundConstraintLayout, not ConstraintLayout, so the view under this id must be of
      // that exact class or one of its subclasses.
      RoundConstraintLayout constraintMemberShipInfo = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintMemberShipInfo == null) {
        break missingId;
      }

      id = R.id.constraintMemberShipInfos;
      RoundConstraintLayout constraintMemberShipInfos = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintMemberShipInfos == null) {
        break missingId;
      }

      id = R.id.constraintReceiptInformation;
      // Same lookup as the ones before it; each lookup first stores its id in id, so a failure at
      // any step leaves that step's id available for the error message.
      RoundConstraintLayout constraintReceiptInformation =
          (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintReceiptInformation == null) {
        break missingId;
      }

      id = R.id.constraintRemittanceAccountName;
      ConstraintLayout constraintRemittanceAccountName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintRemittanceAccountName == null) {
        break missingId;
      }

      id = R.id.constraintRemittanceInformation;
      RoundConstraintLayout constraintRemittanceInformation =
          (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintRemittanceInformation == null) {
        break missingId;
      }

      id = R.id.ivSelectPic;
      ImageView ivSelectPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPic == null) {
        break missingId;
      }

      id = R.id.rtvSubmitBtn;
      RoundTextView rtvSubmitBtn = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tvAccountBankName;
      TextView tvAccountBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBankName == null) {
        break missingId;
      }

      id = R.id.tvAccountBankNameTitle;
      TextView tvAccountBankNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNameTitle;
      TextView tvAccountNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyAccountBankName;
      RoundTextView tvCopyAccountBankName = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAccountBankName == null) {
        break missingId;
      }

      id = R.id.tvCopyAccountName;
      RoundTextView tvCopyAccountName = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAccountName == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderNumber;
      RoundTextView tvCopyOrderNumber = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvCopyRemittanceAccountName;
      RoundTextView tvCopyRemittanceAccountName = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRemittanceAccountName == null) {
        break missingId;
      }

      id = R.id.tvMembershipFee;
      TextView tvMembershipFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipFee == null) {
        break missingId;
      }

      id = R.id.tvOrderCreateTime;
      TextView tvOrderCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderCreateTimeTitle;
      TextView tvOrderCreateTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberTitle;
      TextView tvOrderNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiptTitle;
      TextView tvReceiptTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTitle == null) {
        break missingId;
      }

      id = R.id.tvRemittanceAccountName;
      TextView tvRemittanceAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemittanceAccountName == null) {
        break missingId;
      }

      id = R.id.tvRemittanceAccountTitle;
      TextView tvRemittanceAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemittanceAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvRemittanceInformation;
      TextView tvRemittanceInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemittanceInformation == null) {
        break missingId;
      }

      id = R.id.tvVipId;
      TextView tvVipId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipId == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the arguments follow the constructor's parameter
      // order, which matches the order of the lookups above.
      return new ActivityMembershipOrderDetailLayoutBinding((NestedScrollView) rootView,
          constraintAccountBankName, constraintAccountName, constraintMemberShipInfo,
          constraintMemberShipInfos, constraintReceiptInformation, constraintRemittanceAccountName,
          constraintRemittanceInformation, ivSelectPic, rtvSubmitBtn, tvAccountBankName,
          tvAccountBankNameTitle, tvAccountName, tvAccountNameTitle, tvCopyAccountBankName,
          tvCopyAccountName, tvCopyOrderNumber, tvCopyRemittanceAccountName, tvMembershipFee,
          tvOrderCreateTime, tvOrderCreateTimeTitle, tvOrderNumber, tvOrderNumberTitle,
          tvReceiptTitle, tvRemittanceAccountName, tvRemittanceAccountTitle,
          tvRemittanceInformation, tvVipId);
    }
    // id holds the id of the lookup that failed; for example, if every view up to
    // tvOrderNumberTitle is found but tvReceiptTitle is not, id is R.id.tvReceiptTitle and the
    // resource name ends in id/tvReceiptTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the block is left at the first null and later
    // ids are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
