/*
 * Holds the views of authentication_fragment_license_info, whose root is a ScrollView, with three
 * image views and tvSave found by id during bind. inflate only builds the tree and delegates, so
 * bind is also the entry point when the tree was inflated elsewhere.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/authentication_fragment_license_info. */
public final class AuthenticationFragmentLicenseInfoBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final ImageView ivHandheld;
    @NonNull public final ImageView ivFront;
    @NonNull public final ImageView ivBack;
    @NonNull public final RoundTextView tvSave;

    private AuthenticationFragmentLicenseInfoBinding(@NonNull View root) {
        // Requires a ScrollView root; any other root type throws ClassCastException here.
        rootView = (ScrollView) root;
        ivHandheld = root.findViewById(R.id.ivHandheld);
        ivFront = root.findViewById(R.id.ivFront);
        ivBack = root.findViewById(R.id.ivBack);
        tvSave = root.findViewById(R.id.tvSave);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static AuthenticationFragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Attaching is done by hand after inflation, only when attachToParent is true, and then parent
     * must not be null.
     */
    @NonNull public static AuthenticationFragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.authentication_fragment_license_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static AuthenticationFragmentLicenseInfoBinding bind(@NonNull View root) { return new AuthenticationFragmentLicenseInfoBinding(root); }
}
