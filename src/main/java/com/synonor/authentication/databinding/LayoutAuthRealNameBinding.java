/*
 * Holds the views of layout_auth_real_name: two TextView fields and tvCertButton below a
 * LinearLayout root. inflate builds the tree and delegates to bind, which runs the private
 * constructor where each view is found once by id. The fields are final, so a new tree needs a new
 * binding.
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

/** Views of layout/layout_auth_real_name. */
public final class LayoutAuthRealNameBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvOrganizationType;
    @NonNull public final TextView tvOrganizationDescribe;
    @NonNull public final RoundTextView tvCertButton;

    private LayoutAuthRealNameBinding(@NonNull View root) {
        // Any root type other than LinearLayout fails with ClassCastException here.
        rootView = (LinearLayout) root;
        tvOrganizationType = root.findViewById(R.id.tvOrganizationType);
        tvOrganizationDescribe = root.findViewById(R.id.tvOrganizationDescribe);
        tvCertButton = root.findViewById(R.id.tvCertButton);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static LayoutAuthRealNameBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates with attach false so parent only supplies layout params. The root is added to
     * parent only when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull public static LayoutAuthRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_auth_real_name, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static LayoutAuthRealNameBinding bind(@NonNull View root) { return new LayoutAuthRealNameBinding(root); }
}
