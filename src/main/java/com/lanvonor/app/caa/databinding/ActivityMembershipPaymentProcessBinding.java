/*
 * Binds the activity_membership_payment_process layout to typed fields: a fragment container and
 * the payment header, with the header wrapped in its own nested binding. Both inflate overloads
 * inflate the layout and pass its root to bind, which can also be called on a root inflated
 * elsewhere. bind checks each required id in order and throws on the first one not found, so the
 * constructor runs only once every looked-up view exists.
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

import views.ViewFinder;

public final class ActivityMembershipPaymentProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navPaymentProcessContainer;

    /**
     * Holds the binding that LayoutPaymentProcessHeaderBinding.bind builds from the header view,
     * not the header view itself.
     */
    @NonNull
    public final LayoutPaymentProcessHeaderBinding paymentProcessHeader;

    private ActivityMembershipPaymentProcessBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navPaymentProcessContainer,
            @NonNull LayoutPaymentProcessHeaderBinding paymentProcessHeader) {
        this.rootView = rootView;
        this.navPaymentProcessContainer = navPaymentProcessContainer;
        this.paymentProcessHeader = paymentProcessHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMembershipPaymentProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMembershipPaymentProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs; parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_membership_payment_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMembershipPaymentProcessBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the view just tried, so
        // the message below names that view.
        missingId: {
            id = R.id.nav_payment_process_container;
            FragmentContainerView navPaymentProcessContainer = (FragmentContainerView) ViewFinder.findChildViewById(rootView, id);
            if (navPaymentProcessContainer == null) {
                break missingId;
            }

            id = R.id.payment_process_header;
            View paymentProcessHeader = ViewFinder.findChildViewById(rootView, id);
            if (paymentProcessHeader == null) {
                break missingId;
            }
            LayoutPaymentProcessHeaderBinding binding_paymentProcessHeader = LayoutPaymentProcessHeaderBinding.bind(paymentProcessHeader);

            return new ActivityMembershipPaymentProcessBinding((ConstraintLayout) rootView, navPaymentProcessContainer, binding_paymentProcessHeader);
        }
        // getResourceName gives a package:type/entry name, for example one ending in
        // id/payment_process_header when the header is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
