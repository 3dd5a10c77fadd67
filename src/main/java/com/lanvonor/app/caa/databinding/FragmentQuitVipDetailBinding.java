/*
 * Wraps the fragment_quit_vip_detail layout, whose root is a NestedScrollView, and keeps direct
 * references to five child views. Either inflate overload creates the view tree and passes it to
 * bind. bind resolves each child by id in a fixed order and builds the binding only when all five
 * are found. A binding can also be made from a view tree that already exists by calling bind
 * alone. All fields are final, so one binding stays tied to one view tree.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentQuitVipDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llReason;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Private, so instances are created only by bind, after it has confirmed that each argument is
   * non-null.
   */
  private FragmentQuitVipDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llReason, @NonNull TextView tvContent,
      @NonNull TextView tvRefuseReason, @NonNull TextView tvStatus,
      @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.llReason = llReason;
    this.tvContent = tvContent;
    this.tvRefuseReason = tvRefuseReason;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuitVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuitVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes are resolved
    // against it, and attaching is done separately below. A call with attachToParent set to true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quit_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuitVipDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_reason;
      LinearLayoutCompat llReason = ViewFinder.findView(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = ViewFinder.findView(rootView, id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewFinder.findView(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewFinder.findView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the given tree is not a
      // NestedScrollView, even when all five children were found.
      return new FragmentQuitVipDetailBinding((NestedScrollView) rootView, llReason, tvContent,
          tvRefuseReason, tvStatus, tvSubmit);
    }
    // Turns the numeric id of the failing lookup into its resource name, so the message names the
    // absent view, for example tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
