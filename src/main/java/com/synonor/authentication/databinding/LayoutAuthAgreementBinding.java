/*
 * Binds layout_auth_agreement, a LinearLayout root holding cbAgreement and tvAgreement. Besides
 * inflate, bind is called by ActivitySupplementaryProofBinding on the view with id llAgree, so
 * that included view must be a LinearLayout carrying both ids.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/layout_auth_agreement. */
public final class LayoutAuthAgreementBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The checked state is read straight from the CheckBox; this binding stores no copy of it.
     */
    @NonNull public final CheckBox cbAgreement;
    @NonNull public final TextView tvAgreement;

    private LayoutAuthAgreementBinding(@NonNull View root) {
        // The cast is where a root that is not a LinearLayout throws ClassCastException, including
        // the llAgree view passed from another binding.
        rootView = (LinearLayout) root;
        cbAgreement = root.findViewById(R.id.cbAgreement);
        tvAgreement = root.findViewById(R.id.tvAgreement);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static LayoutAuthAgreementBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static LayoutAuthAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_auth_agreement, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static LayoutAuthAgreementBinding bind(@NonNull View root) { return new LayoutAuthAgreementBinding(root); }
}
