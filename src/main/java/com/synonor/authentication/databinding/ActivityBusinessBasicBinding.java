/*
 * Binds the organization basic-info step: the avatar row and image, the item edit views for the
 * business type, bank, contact and password fields, the business type help icon, the agreement
 * block, and the step count and next button. The constructor fills every field with findViewById,
 * and bind calls it directly. inflate first inflates activity_business_basic unattached. The
 * agreement block is held as its own LayoutAuthAgreementBinding rather than as a plain view.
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

/** Views of layout/activity_business_basic. */
public final class ActivityBusinessBasicBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final LinearLayout clAvatar;
    @NonNull public final ImageView ivCompanyAvatar;
    @NonNull public final CzItemEditView ievBusinessType;
    @NonNull public final ImageView ivBusinessTypeHelp;
    @NonNull public final CzItemEditView ievDepositBank;
    @NonNull public final CzItemEditView ievDepositBankNumber;
    @NonNull public final CzItemEditView ievOrganizationDepositBankPhone;
    @NonNull public final CzItemEditView ievOrganizationEmail;
    @NonNull public final CzItemEditView ievContactPerson;
    @NonNull public final CzItemEditView ievContactPhone;
    @NonNull public final CzItemEditView ievOneAccountLoginPassword;
    /**
     * A nested binding for the agreement layout, not a single view.
     */
    @NonNull public final LayoutAuthAgreementBinding llAgree;
    @NonNull public final TextView tvStepTotal;
    @NonNull public final RoundTextView tvStepNext;

    private ActivityBusinessBasicBinding(@NonNull View root) {
        // Throws ClassCastException if the layout root is not a ScrollView.
        rootView = (ScrollView) root;
        clAvatar = root.findViewById(R.id.clAvatar);
        ivCompanyAvatar = root.findViewById(R.id.ivCompanyAvatar);
        ievBusinessType = root.findViewById(R.id.ievBusinessType);
        ivBusinessTypeHelp = root.findViewById(R.id.ivBusinessTypeHelp);
        ievDepositBank = root.findViewById(R.id.ievDepositBank);
        ievDepositBankNumber = root.findViewById(R.id.ievDepositBankNumber);
        ievOrganizationDepositBankPhone = root.findViewById(R.id.ievOrganizationDepositBankPhone);
        ievOrganizationEmail = root.findViewById(R.id.ievOrganizationEmail);
        ievContactPerson = root.findViewById(R.id.ievContactPerson);
        ievContactPhone = root.findViewById(R.id.ievContactPhone);
        ievOneAccountLoginPassword = root.findViewById(R.id.ievOneAccountLoginPassword);
        // The view found under llAgree is handed to the nested binding's bind as its root, so that
        // id must be present in this layout.
        llAgree = LayoutAuthAgreementBinding.bind(root.findViewById(R.id.llAgree));
        tvStepTotal = root.findViewById(R.id.tvStepTotal);
        tvStepNext = root.findViewById(R.id.tvStepNext);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivityBusinessBasicBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityBusinessBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_business_basic, parent, false);
        if (attachToParent) parent.addView(root);
        // The root is bound whether or not it was attached to a parent.
        return bind(root);
    }

    /**
     * No per-id check or error here: the constructor does the lookups and does not check their
     * results.
     */
    @NonNull public static ActivityBusinessBasicBinding bind(@NonNull View root) { return new ActivityBusinessBasicBinding(root); }
}
