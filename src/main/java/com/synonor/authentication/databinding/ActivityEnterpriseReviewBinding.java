/*
 * Wraps the activity_enterprise_review layout and keeps only its LinearLayout root, since no child
 * views are bound. inflate builds the tree and passes it to bind, whose constructor just casts and
 * stores the root.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_enterprise_review. */
public final class ActivityEnterpriseReviewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private ActivityEnterpriseReviewBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityEnterpriseReviewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityEnterpriseReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root, not
        // parent, so the LinearLayout cast holds.
        View root = inflater.inflate(R.layout.activity_enterprise_review, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityEnterpriseReviewBinding bind(@NonNull View root) { return new ActivityEnterpriseReviewBinding(root); }
}
