/*
 * Binds the activity_multiple_cert layout: a ScrollView root with three CzItemEditView rows, four
 * ImageViews, a LinearLayout, an included agreement section and a next-step button. Callers get an
 * instance only from bind or inflate, and inflate itself ends in bind. The private constructor
 * looks up each child once by id, so every field keeps the view found at construction.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.synonor.authentication.widget.CzItemEditView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_multiple_cert. */
public final class ActivityMultipleCertBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final CzItemEditView ievCertType;
    @NonNull public final CzItemEditView ievName;
    @NonNull public final CzItemEditView ievCertNumber;
    @NonNull public final ImageView ivFront;
    @NonNull public final LinearLayout clBack;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivHandHeldCert;
    @NonNull public final ImageView ivHandHeldCertHelp;
    @NonNull public final LayoutAuthAgreementBinding llAgree;
    @NonNull public final RoundTextView tvStepNext;

    private ActivityMultipleCertBinding(@NonNull View root) {
        // The cast throws ClassCastException unless the layout's top element is a ScrollView.
        rootView = (ScrollView) root;
        ievCertType = root.findViewById(R.id.ievCertType);
        ievName = root.findViewById(R.id.ievName);
        ievCertNumber = root.findViewById(R.id.ievCertNumber);
        ivFront = root.findViewById(R.id.ivFront);
        clBack = root.findViewById(R.id.clBack);
        ivBack = root.findViewById(R.id.ivBack);
        ivHandHeldCert = root.findViewById(R.id.ivHandHeldCert);
        ivHandHeldCertHelp = root.findViewById(R.id.ivHandHeldCertHelp);
        // The include with id llAgree gets its own LayoutAuthAgreementBinding, so its inner views
        // are reached through that nested object rather than through fields here.
        llAgree = LayoutAuthAgreementBinding.bind(root.findViewById(R.id.llAgree));
        tvStepNext = root.findViewById(R.id.tvStepNext);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivityMultipleCertBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityMultipleCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_multiple_cert, parent, false);
        // parent may be null only when attachToParent is false; a true flag with no parent throws
        // NullPointerException on this call.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityMultipleCertBinding bind(@NonNull View root) { return new ActivityMultipleCertBinding(root); }
}
