/*
 * Binds the fragment container and the submit text view of the fragment_invoice_information layout
 * to final fields. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up both ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class FragmentInvoiceInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView inputInvoiceInformation;

  @NonNull
  public final RoundTextView tvSubmitInformation;

  /**
   * Reachable only through bind, after both views have been found.
   */
  private FragmentInvoiceInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView inputInvoiceInformation,
      @NonNull RoundTextView tvSubmitInformation) {
    this.rootView = rootView;
    this.inputInvoiceInformation = inputInvoiceInformation;
    this.tvSubmitInformation = tvSubmitInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; adding it to
    // parent afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceInformationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view's id for the
    // message below.
    missingId: {
      id = R.id.input_invoice_information;
      FragmentContainerView inputInvoiceInformation = ViewFinder.findView(rootView, id);
      if (inputInvoiceInformation == null) {
        break missingId;
      }

      id = R.id.tv_submit_information;
      RoundTextView tvSubmitInformation = ViewFinder.findView(rootView, id);
      if (tvSubmitInformation == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentInvoiceInformationBinding((ConstraintLayout) rootView,
          inputInvoiceInformation, tvSubmitInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
