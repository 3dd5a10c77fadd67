/*
 * inflate and bind share one path: inflate creates the view tree from the layout, optionally
 * attaches it to the given parent, and always finishes in bind. bind resolves the child by ID and
 * throws with the resource name when it is not found.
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

import views.ViewFinder;

/**
 * Binds item_credit_code_company: a ConstraintLayout root with one required TextView,
 * tvCompanyName.
 */
public final class ItemCreditCodeCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  private ItemCreditCodeCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCodeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCodeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the optional addView that follows needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_credit_code_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCodeCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before the lookup so that a null result can be reported by name.
      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) ViewFinder.find(rootView, R.id.tvCompanyName);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so changing the layout's root type breaks every
      // bind.
      return new ItemCreditCodeCompanyBinding((ConstraintLayout) rootView, tvCompanyName);
    }
    // Reached only by the break above. The exception text combines a fixed prefix with the
    // package:type/entry name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
