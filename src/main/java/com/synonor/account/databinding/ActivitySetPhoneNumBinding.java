/*
 * Binds the set-phone screen's account input and its fragment container view. inflate inflates
 * activity_set_phone_num unattached, adds it to the parent when asked, and then calls bind. bind
 * checks etAccount first and fragmentContainerView second, and throws naming the first one absent.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

/** Typed handles to the views of the activity_set_phone_num layout. */
public final class ActivitySetPhoneNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ClearEditText etAccount;
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivitySetPhoneNumBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText etAccount, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_set_phone_num, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneNumBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up, for the error message after the block.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, which leads
    // to the throw below.
    missingId: {
      id = ViewIds.etAccount;
      ClearEditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }
      id = ViewIds.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }
      // Reached only with both views found; the root is cast to ConstraintLayout.
      return new ActivitySetPhoneNumBinding((ConstraintLayout) rootView, etAccount, fragmentContainerView);
    }
    // For example, if etAccount is absent, id is still ViewIds.etAccount and fragmentContainerView
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
