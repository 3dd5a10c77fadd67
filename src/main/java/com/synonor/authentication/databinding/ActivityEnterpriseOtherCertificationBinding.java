/*
 * Binds the activity_enterprise_other_certification layout to a ScrollView root and eight child
 * views: a LinearLayout, six CzItemEditView rows and a RoundTextView. Construction happens only
 * through bind, reached directly or via inflate, and each child is found once by id and kept in a
 * final field.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.synonor.authentication.widget.CzItemEditView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_enterprise_other_certification. */
public final class ActivityEnterpriseOtherCertificationBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final LinearLayout clEnterprise;
    @NonNull public final CzItemEditView ievCompanyName;
    @NonNull public final CzItemEditView simCompanyType;
    @NonNull public final CzItemEditView simContact;
    @NonNull public final CzItemEditView simContactPhone;
    @NonNull public final CzItemEditView simCardNumber;
    @NonNull public final CzItemEditView simArea;
    @NonNull public final RoundTextView tvStepNext;

    private ActivityEnterpriseOtherCertificationBinding(@NonNull View root) {
        // The layout's top element must be a ScrollView, or this cast throws ClassCastException
        // before any child is looked up.
        rootView = (ScrollView) root;
        clEnterprise = root.findViewById(R.id.clEnterprise);
        ievCompanyName = root.findViewById(R.id.ievCompanyName);
        simCompanyType = root.findViewById(R.id.simCompanyType);
        simContact = root.findViewById(R.id.simContact);
        simContactPhone = root.findViewById(R.id.simContactPhone);
        simCardNumber = root.findViewById(R.id.simCardNumber);
        simArea = root.findViewById(R.id.simArea);
        tvStepNext = root.findViewById(R.id.tvStepNext);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivityEnterpriseOtherCertificationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityEnterpriseOtherCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the ScrollView itself; with true,
        // inflate would return parent and the cast would receive the wrong view.
        View root = inflater.inflate(R.layout.activity_enterprise_other_certification, parent, false);
        // Adding root only after inflation lets one method serve both attached and detached use;
        // parent cannot be null when the flag is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityEnterpriseOtherCertificationBinding bind(@NonNull View root) { return new ActivityEnterpriseOtherCertificationBinding(root); }
}
