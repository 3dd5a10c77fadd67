/*
 * Maps the fragment_edit_info layout, whose root is a ConstraintLayout, onto one RoundedImageView
 * and twelve TextViews. The TextViews come in value and title pairs for account, certification,
 * more, name, sex and sign. Both inflate overloads end in bind, which looks up each view in a
 * fixed order and builds the binding only when every lookup succeeds. A missing view stops the
 * whole bind with an exception naming that view's id, so callers never get a half-filled binding.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

public final class FragmentEditInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvCertificationTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; it just
   * stores the references.
   */
  private FragmentEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvCertification,
      @NonNull TextView tvCertificationTitle, @NonNull TextView tvMore,
      @NonNull TextView tvMoreTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvSex, @NonNull TextView tvSexTitle, @NonNull TextView tvSign,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvCertification = tvCertification;
    this.tvCertificationTitle = tvCertificationTitle;
    this.tvMore = tvMore;
    this.tvMoreTitle = tvMoreTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.tvSign = tvSign;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller places it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return the parent instead
    // of the layout root. The cast in bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_edit_info, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInfoBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up and is reassigned before each lookup. When a
    // lookup returns null and control falls out of the nesting, id still holds the failing view's
    // id for the error message.
    int id;
    id = R.id.iv_header;
    // Lookups run in this fixed order and stop at the first null. For example, if tv_name is
    // absent, id was last set to R.id.tv_name, the exception names it, and the later views are
    // never searched.
    RoundedImageView ivHeader = (RoundedImageView) ViewFinder.findView(rootView, R.id.iv_header);
    if (ivHeader != null) {
      id = R.id.tv_account;
      TextView tvAccount = (TextView) ViewFinder.findView(rootView, R.id.tv_account);
      if (tvAccount != null) {
        id = R.id.tv_account_title;
        TextView tvAccountTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_account_title);
        if (tvAccountTitle != null) {
          id = R.id.tv_certification;
          TextView tvCertification = (TextView) ViewFinder.findView(rootView, R.id.tv_certification);
          if (tvCertification != null) {
            id = R.id.tv_certification_title;
            TextView tvCertificationTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_certification_title);
            if (tvCertificationTitle != null) {
              id = R.id.tvMore;
              TextView tvMore = (TextView) ViewFinder.findView(rootView, R.id.tvMore);
              if (tvMore != null) {
                id = R.id.tvMoreTitle;
                TextView tvMoreTitle = (TextView) ViewFinder.findView(rootView, R.id.tvMoreTitle);
                if (tvMoreTitle != null) {
                  id = R.id.tv_name;
                  TextView tvName = (TextView) ViewFinder.findView(rootView, R.id.tv_name);
                  if (tvName != null) {
                    id = R.id.tv_name_title;
                    TextView tvNameTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_name_title);
                    if (tvNameTitle != null) {
                      id = R.id.tv_sex;
                      TextView tvSex = (TextView) ViewFinder.findView(rootView, R.id.tv_sex);
                      if (tvSex != null) {
                        id = R.id.tv_sex_title;
                        TextView tvSexTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_sex_title);
                        if (tvSexTitle != null) {
                          id = R.id.tv_sign;
                          TextView tvSign = (TextView) ViewFinder.findView(rootView, R.id.tv_sign);
                          if (tvSign != null) {
                            id = R.id.tv_sign_title;
                            TextView tvSignTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_sign_title);
                            if (tvSignTitle != null) {
                              // Reached only when all thirteen child lookups returned non-null.
                              // The root passed to bind must be a ConstraintLayout, or this cast
                              // throws ClassCastException.
                              return new FragmentEditInfoBinding((ConstraintLayout) rootView,
                                  ivHeader, tvAccount, tvAccountTitle, tvCertification,
                                  tvCertificationTitle, tvMore, tvMoreTitle, tvName, tvNameTitle,
                                  tvSex, tvSexTitle, tvSign, tvSignTitle);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // shows which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
