/*
 * Collects the views of authentication_activity_business_license_upload under a LinearLayout root.
 * The path is inflate, then bind, then the private constructor, which fills tvTitle,
 * ivBusinessLicenseImg and tvSave by id a single time. Views added to the tree afterwards are not
 * picked up by these final fields.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/authentication_activity_business_license_upload. */
public final class AuthenticationActivityBusinessLicenseUploadBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivBusinessLicenseImg;
    @NonNull public final RoundTextView tvSave;

    private AuthenticationActivityBusinessLicenseUploadBinding(@NonNull View root) {
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tvTitle);
        ivBusinessLicenseImg = root.findViewById(R.id.ivBusinessLicenseImg);
        tvSave = root.findViewById(R.id.tvSave);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static AuthenticationActivityBusinessLicenseUploadBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Passing parent with attach false lets the inflater size the root from parent's layout
     * params. Attaching is a separate step that requires parent to be non-null.
     */
    @NonNull public static AuthenticationActivityBusinessLicenseUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.authentication_activity_business_license_upload, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static AuthenticationActivityBusinessLicenseUploadBinding bind(@NonNull View root) { return new AuthenticationActivityBusinessLicenseUploadBinding(root); }
}
