/*
 * Wraps the inflated invoicing layout and its two child views. inflate builds the tree and hands
 * it to bind. bind looks up the fragment container first and the submit button second, and fails
 * when either is absent.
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
import androidx.viewbinding.ViewBindings;
import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

/** Binds activity_again_invoicing_layout: the invoice form container and the submit button. */
public final class ActivityAgainInvoicingLayoutBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final FragmentContainerView fragmentContainerView;
    @NonNull public final RoundTextView tvSubmitInformation;

    private ActivityAgainInvoicingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull RoundTextView tvSubmitInformation) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.tvSubmitInformation = tvSubmitInformation;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static ActivityAgainInvoicingLayoutBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityAgainInvoicingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_again_invoicing_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityAgainInvoicingLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the exception below names
        // the view that was missing.
        int id = R.id.fragment_container_view;
        // findChildViewById searches the views under rootView and returns null when none has this
        // id.
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.tv_submit_information;
            RoundTextView submit = ViewBindings.findChildViewById(rootView, id);
            // The binding is built only when both views are found. The root must also be a
            // ConstraintLayout, or the cast throws.
            if (submit != null) return new ActivityAgainInvoicingLayoutBinding((ConstraintLayout) rootView, container, submit);
        }
        // Example: with the container present but no tv_submit_information, id still holds that
        // button's id, so the message names the button.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
