/*
 * Binds the activity_reject_detail layout: a LinearLayout root with a TextView and a
 * RoundTextView, both looked up once in the constructor and kept in final fields. inflate builds
 * the tree and passes its root to bind, and bind wraps an existing tree.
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

/** Views of layout/activity_reject_detail. */
public final class ActivityRejectDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvRejectDes;
    @NonNull public final RoundTextView btAgainApply;

    private ActivityRejectDetailBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvRejectDes = root.findViewById(R.id.tvRejectDes);
        btAgainApply = root.findViewById(R.id.btAgainApply);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityRejectDetailBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityRejectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reject_detail, parent, false);
        // Inflating with attachToRoot false returns the layout's own root for the LinearLayout
        // cast; parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityRejectDetailBinding bind(@NonNull View root) { return new ActivityRejectDetailBinding(root); }
}
