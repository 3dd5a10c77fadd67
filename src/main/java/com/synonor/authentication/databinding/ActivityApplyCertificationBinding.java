/*
 * Binds the apply-certification screen's real-name row, its state text and the organization list.
 * The constructor fills each field with a plain findViewById call and checks nothing, so a view
 * missing from the layout leaves its field null despite the NonNull mark, and the failure shows
 * only when that field is used.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_apply_certification. */
public final class ActivityApplyCertificationBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout clRealName;
    @NonNull public final TextView tvCertificationState;
    @NonNull public final RecyclerView rvOrganization;

    private ActivityApplyCertificationBinding(@NonNull View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        rootView = (LinearLayout) root;
        clRealName = root.findViewById(R.id.clRealName);
        tvCertificationState = root.findViewById(R.id.tvCertificationState);
        rvOrganization = root.findViewById(R.id.rvOrganization);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityApplyCertificationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityApplyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_apply_certification, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind only runs the constructor, which does all the lookups.
     */
    @NonNull public static ActivityApplyCertificationBinding bind(@NonNull View root) { return new ActivityApplyCertificationBinding(root); }
}
