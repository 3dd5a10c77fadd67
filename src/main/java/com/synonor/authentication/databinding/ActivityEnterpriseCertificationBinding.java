/*
 * Gives typed access to the views of the activity_enterprise_certification layout, whose root is a
 * ScrollView and whose descendants include a column of CzItemEditView rows, a RecyclerView, a
 * license ImageView and a step button. The private constructor runs every findViewById once
 * against the root, so all fields are fixed for the life of the binding. inflate creates the view
 * tree and then calls bind, while bind alone wraps a tree the caller already inflated.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.synonor.authentication.widget.CzItemEditView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_enterprise_certification. */
public final class ActivityEnterpriseCertificationBinding implements ViewBinding {
    /**
     * getRoot returns this field with its narrowed ScrollView type, so callers need no cast.
     */
    @NonNull private final ScrollView rootView;
    @NonNull public final LinearLayout llContainer;
    @NonNull public final TextView tvStepTotal;
    @NonNull public final LinearLayout clEnterprise;
    @NonNull public final CzItemEditView ievCompanyName;
    @NonNull public final RecyclerView rvCompanyName;
    @NonNull public final CzItemEditView ievCompanyTax;
    @NonNull public final CzItemEditView ievCompanyLegalName;
    @NonNull public final CzItemEditView ievCompanyLegalPhone;
    @NonNull public final CzItemEditView ievCompanyLegalIdCard;
    @NonNull public final CzItemEditView ievBusinessTerm;
    @NonNull public final CzItemEditView ievArea;
    @NonNull public final CzItemEditView ievRegisteredAddress;
    @NonNull public final CzItemEditView ievScopeOfBusiness;
    @NonNull public final ImageView ivBusinessLicense;
    @NonNull public final RoundTextView tvStepNext;

    private ActivityEnterpriseCertificationBinding(@NonNull View root) {
        // findViewById searches the whole subtree under root, so each id below must belong to a
        // descendant of this ScrollView; an id absent from the layout leaves its field null.
        rootView = (ScrollView) root;
        llContainer = root.findViewById(R.id.llContainer);
        tvStepTotal = root.findViewById(R.id.tvStepTotal);
        clEnterprise = root.findViewById(R.id.clEnterprise);
        ievCompanyName = root.findViewById(R.id.ievCompanyName);
        rvCompanyName = root.findViewById(R.id.rvCompanyName);
        ievCompanyTax = root.findViewById(R.id.ievCompanyTax);
        ievCompanyLegalName = root.findViewById(R.id.ievCompanyLegalName);
        ievCompanyLegalPhone = root.findViewById(R.id.ievCompanyLegalPhone);
        ievCompanyLegalIdCard = root.findViewById(R.id.ievCompanyLegalIdCard);
        ievBusinessTerm = root.findViewById(R.id.ievBusinessTerm);
        ievArea = root.findViewById(R.id.ievArea);
        ievRegisteredAddress = root.findViewById(R.id.ievRegisteredAddress);
        ievScopeOfBusiness = root.findViewById(R.id.ievScopeOfBusiness);
        ivBusinessLicense = root.findViewById(R.id.ivBusinessLicense);
        tvStepNext = root.findViewById(R.id.tvStepNext);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, and the ScrollView cast in the constructor depends on that.
        View root = inflater.inflate(R.layout.activity_enterprise_certification, parent, false);
        // parent must be non-null when attachToParent is true; with false, parent may be null and
        // root stays detached for the caller to add.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityEnterpriseCertificationBinding bind(@NonNull View root) { return new ActivityEnterpriseCertificationBinding(root); }
}
