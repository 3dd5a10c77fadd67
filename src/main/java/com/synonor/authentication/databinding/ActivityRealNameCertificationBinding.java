/*
 * Binds the activity_real_name_certification layout: a ScrollView root with two EditTexts, three
 * TextViews, an included agreement section and a RoundTextView. Callers obtain an instance from
 * bind or from inflate, which calls bind. The private constructor looks up each child once, and
 * the included section is wrapped in its own nested binding.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_real_name_certification. */
public final class ActivityRealNameCertificationBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final EditText etName;
    @NonNull public final EditText etIdNumber;
    @NonNull public final TextView tvMulti1;
    @NonNull public final TextView tvMulti2;
    @NonNull public final TextView tvMulti3;
    @NonNull public final LayoutAuthAgreementBinding llAgree;
    @NonNull public final RoundTextView tvStartValidation;

    private ActivityRealNameCertificationBinding(@NonNull View root) {
        rootView = (ScrollView) root;
        etName = root.findViewById(R.id.etName);
        etIdNumber = root.findViewById(R.id.etIdNumber);
        tvMulti1 = root.findViewById(R.id.tvMulti1);
        tvMulti2 = root.findViewById(R.id.tvMulti2);
        tvMulti3 = root.findViewById(R.id.tvMulti3);
        // The view with id llAgree is passed to LayoutAuthAgreementBinding.bind, so this class
        // exposes that section as one nested binding rather than as separate fields.
        llAgree = LayoutAuthAgreementBinding.bind(root.findViewById(R.id.llAgree));
        tvStartValidation = root.findViewById(R.id.tvStartValidation);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_real_name_certification, parent, false);
        // Root is attached only after inflation, so the View given to bind is always the
        // ScrollView and not parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityRealNameCertificationBinding bind(@NonNull View root) { return new ActivityRealNameCertificationBinding(root); }
}
