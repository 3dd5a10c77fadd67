/*
 * Binds the activity_license_info layout: a ScrollView root, three ImageViews, a next-step button
 * and an included agreement section that gets its own nested binding. bind, reached directly or
 * through inflate, runs the private constructor, which looks up each child once and stores it in a
 * final field.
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

/** Views of layout/activity_license_info. */
public final class ActivityLicenseInfoBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final ImageView ivHandheld;
    @NonNull public final ImageView ivFront;
    @NonNull public final ImageView ivBack;
    @NonNull public final LayoutAuthAgreementBinding llAgree;
    @NonNull public final RoundTextView tvStepNext;

    private ActivityLicenseInfoBinding(@NonNull View root) {
        rootView = (ScrollView) root;
        ivHandheld = root.findViewById(R.id.ivHandheld);
        ivFront = root.findViewById(R.id.ivFront);
        ivBack = root.findViewById(R.id.ivBack);
        // The included layout with id llAgree is wrapped in its own LayoutAuthAgreementBinding, so
        // its children are reached through llAgree rather than through this class.
        llAgree = LayoutAuthAgreementBinding.bind(root.findViewById(R.id.llAgree));
        tvStepNext = root.findViewById(R.id.tvStepNext);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivityLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityLicenseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_license_info, parent, false);
        // parent is required when attachToParent is true; otherwise root is returned unattached.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityLicenseInfoBinding bind(@NonNull View root) { return new ActivityLicenseInfoBinding(root); }
}
