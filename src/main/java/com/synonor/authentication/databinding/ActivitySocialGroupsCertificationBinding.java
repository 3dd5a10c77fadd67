/*
 * Binds the activity_social_groups_certification layout: a ScrollView root with two LinearLayouts,
 * two ImageViews, seven CzItemEditView rows, a TextView and a submit button. Callers get an
 * instance from bind or from inflate, which ends in bind. The private constructor performs one
 * findViewById per child against the root, and every field is final, so the references stay fixed
 * for the binding's life.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.synonor.authentication.widget.CzItemEditView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_social_groups_certification. */
public final class ActivitySocialGroupsCertificationBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final LinearLayout clAvatar;
    @NonNull public final ImageView ivCompanyAvatar;
    @NonNull public final LinearLayout llSocialGroups;
    @NonNull public final CzItemEditView ievGroupName;
    @NonNull public final CzItemEditView ievGroupMailbox;
    @NonNull public final CzItemEditView ievContactPerson;
    @NonNull public final CzItemEditView ievContactPhone;
    @NonNull public final CzItemEditView ievVerificationCode;
    @NonNull public final TextView tvFetchVerifyCode;
    @NonNull public final CzItemEditView ievLocation;
    @NonNull public final CzItemEditView ievEnterpriseType;
    @NonNull public final CzItemEditView ievOneAccountLoginPassword;
    @NonNull public final ImageView ivCertificatePicture;
    @NonNull public final RoundTextView tvSubmit;

    private ActivitySocialGroupsCertificationBinding(@NonNull View root) {
        // The cast throws ClassCastException unless the layout's root element is a ScrollView.
        rootView = (ScrollView) root;
        clAvatar = root.findViewById(R.id.clAvatar);
        ivCompanyAvatar = root.findViewById(R.id.ivCompanyAvatar);
        llSocialGroups = root.findViewById(R.id.llSocialGroups);
        ievGroupName = root.findViewById(R.id.ievGroupName);
        ievGroupMailbox = root.findViewById(R.id.ievGroupMailbox);
        ievContactPerson = root.findViewById(R.id.ievContactPerson);
        ievContactPhone = root.findViewById(R.id.ievContactPhone);
        ievVerificationCode = root.findViewById(R.id.ievVerificationCode);
        // This child is bound as a plain TextView, unlike the CzItemEditView rows around it, so
        // only TextView methods are available through this field.
        tvFetchVerifyCode = root.findViewById(R.id.tvFetchVerifyCode);
        ievLocation = root.findViewById(R.id.ievLocation);
        ievEnterpriseType = root.findViewById(R.id.ievEnterpriseType);
        ievOneAccountLoginPassword = root.findViewById(R.id.ievOneAccountLoginPassword);
        ivCertificatePicture = root.findViewById(R.id.ivCertificatePicture);
        tvSubmit = root.findViewById(R.id.tvSubmit);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivitySocialGroupsCertificationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivitySocialGroupsCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the ScrollView itself; with true it would
        // return parent and the cast in the constructor would receive the wrong view.
        View root = inflater.inflate(R.layout.activity_social_groups_certification, parent, false);
        // A true flag with a null parent throws NullPointerException here, and with false the root
        // is left detached for the caller to add.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivitySocialGroupsCertificationBinding bind(@NonNull View root) { return new ActivitySocialGroupsCertificationBinding(root); }
}
