/*
 * Gives typed, one-time lookups for the views of the activity_cert_preparation_materials layout.
 * Both inflate overloads end in bind, which hands the root to the private constructor; the
 * constructor casts the root, runs findViewById once per child, and stores each result in a final
 * field that never changes afterwards.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_cert_preparation_materials. */
public final class ActivityCertPreparationMaterialsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RoundTextView tvReady;
    @NonNull public final LinearLayout llSocialGroups;
    @NonNull public final TextView tvSocialGroups;

    private ActivityCertPreparationMaterialsBinding(@NonNull View root) {
        // The cast requires the layout's top element to be a LinearLayout; any other root type
        // makes construction throw ClassCastException.
        rootView = (LinearLayout) root;
        tvReady = root.findViewById(R.id.tvReady);
        llSocialGroups = root.findViewById(R.id.llSocialGroups);
        tvSocialGroups = root.findViewById(R.id.tvSocialGroups);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityCertPreparationMaterialsBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityCertPreparationMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cert_preparation_materials, parent, false);
        // A true flag with a null parent throws NullPointerException here, so parent is required
        // whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityCertPreparationMaterialsBinding bind(@NonNull View root) { return new ActivityCertPreparationMaterialsBinding(root); }
}
