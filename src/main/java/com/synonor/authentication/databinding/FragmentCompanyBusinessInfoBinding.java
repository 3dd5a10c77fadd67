/*
 * Holds the views of fragment_company_business_info: seven CzItemEditView fields, an image view
 * and tvSave, all under a ScrollView root. inflate builds the tree and passes it to bind, whose
 * private constructor does each findViewById once. Because every field is final, the binding
 * always points at the tree it was built with; a new tree needs another call to inflate or bind.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.synonor.authentication.widget.CzItemEditView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_company_business_info. */
public final class FragmentCompanyBusinessInfoBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final CzItemEditView unifiedCreditCode;
    @NonNull public final CzItemEditView certificateValidityTerm;
    @NonNull public final CzItemEditView legalPersonName;
    @NonNull public final CzItemEditView legalPersonPhone;
    @NonNull public final CzItemEditView registerAddress;
    @NonNull public final CzItemEditView businessScope;
    @NonNull public final CzItemEditView area;
    @NonNull public final ImageView ivBusinessLicenseImg;
    @NonNull public final RoundTextView tvSave;

    private FragmentCompanyBusinessInfoBinding(@NonNull View root) {
        // A root that is not a ScrollView throws ClassCastException here, before any lookup runs.
        rootView = (ScrollView) root;
        // Each lookup is by id over the whole subtree and does not depend on the others, so their
        // order here has no effect on the result.
        unifiedCreditCode = root.findViewById(R.id.unifiedCreditCode);
        certificateValidityTerm = root.findViewById(R.id.certificateValidityTerm);
        legalPersonName = root.findViewById(R.id.legalPersonName);
        legalPersonPhone = root.findViewById(R.id.legalPersonPhone);
        registerAddress = root.findViewById(R.id.registerAddress);
        businessScope = root.findViewById(R.id.businessScope);
        area = root.findViewById(R.id.area);
        ivBusinessLicenseImg = root.findViewById(R.id.ivBusinessLicenseImg);
        tvSave = root.findViewById(R.id.tvSave);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static FragmentCompanyBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * When attachToParent is true the root is added to parent after inflation, so parent must be
     * non-null in that case.
     */
    @NonNull public static FragmentCompanyBusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_company_business_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentCompanyBusinessInfoBinding bind(@NonNull View root) { return new FragmentCompanyBusinessInfoBinding(root); }
}
