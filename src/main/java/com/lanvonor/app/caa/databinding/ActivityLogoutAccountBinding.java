/*
 * Holds typed references to the five required children of the logout-account layout and its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up
 * ll_container, tv_ok, tv_reason, tv_reason_title and tv_status in that order and constructs the
 * binding only if all five are present. The first missing one makes bind throw with its resource
 * name.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class ActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way in; it runs only after every lookup has succeeded.
   */
  private ActivityLogoutAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RoundTextView tvOk, @NonNull TextView tvReason,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvOk = tvOk;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the layout root is returned. It is
   * added to parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id assignment comes before its lookup. If tv_reason is absent, the checks stop there and
   * the exception names tv_reason, even when tv_reason_title or tv_status are also missing.
   */
  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) ViewFinder.findView(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findView(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLogoutAccountBinding((ConstraintLayout) rootView, llContainer, tvOk,
          tvReason, tvReasonTitle, tvStatus);
    }
    // The numeric ID is converted to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
