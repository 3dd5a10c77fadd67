/*
 * Binds the item_credit_code_company layout to its ConstraintLayout root and a single TextView,
 * tvCompanyName. Both inflate overloads inflate the layout and call bind, which fails with a
 * NullPointerException naming the resource if tvCompanyName is absent, so a returned binding
 * always holds a non-null text view.
 */
package com.synonor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import res.ViewIds;
import res.LayoutIds;
import views.ViewFinder;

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

    /**
     * The root is inflated with layout parameters from parent but not attached by the inflater;
     * only a true attachToParent adds it, and that case needs a non-null parent.
     */
    @NonNull
    public static ItemCreditCodeCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_credit_code_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreditCodeCompanyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the view when it is missing.
        int id;
        // id is set before the lookup so that, after a break, the code below can name the view
        // that was not found.
        missingId:
        {
            id = ViewIds.tvCompanyName;
            TextView tvCompanyName = ViewFinder.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemCreditCodeCompanyBinding((ConstraintLayout) rootView, tvCompanyName);
        }
        // getResourceName gives the id's full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
