/*
 * Binds the activity_real_name_cert_success layout: a LinearLayout root with an ImageView and a
 * RoundTextView, each found once in the constructor and held in a final field. inflate creates the
 * tree and hands it to bind, and bind alone wraps a tree inflated elsewhere.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_real_name_cert_success. */
public final class ActivityRealNameCertSuccessBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivRealNameSuccess;
    @NonNull public final RoundTextView tvDetermine;

    private ActivityRealNameCertSuccessBinding(@NonNull View root) {
        // findViewById below searches every descendant of root; an id missing from the layout
        // leaves its field null.
        rootView = (LinearLayout) root;
        ivRealNameSuccess = root.findViewById(R.id.ivRealNameSuccess);
        tvDetermine = root.findViewById(R.id.tvDetermine);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityRealNameCertSuccessBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityRealNameCertSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_real_name_cert_success, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityRealNameCertSuccessBinding bind(@NonNull View root) { return new ActivityRealNameCertSuccessBinding(root); }
}
