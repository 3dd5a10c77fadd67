/*
 * Keeps ready references to the views of the activity_supplementary_proof layout, so a screen can
 * read and change them without searching the tree again. Either inflate overload builds the tree
 * and passes it to bind, which runs the private constructor. Every lookup happens there once, so
 * the final fields stay tied to that one tree. The agreement area is exposed as its own
 * LayoutAuthAgreementBinding instead of a plain view. getRoot hands back the ScrollView at the top
 * of the tree.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_supplementary_proof. */
public final class ActivitySupplementaryProofBinding implements ViewBinding {
    /**
     * Root of the inflated tree. The constructor casts it to ScrollView, so a layout with a
     * different root type fails with ClassCastException inside bind.
     */
    @NonNull private final ScrollView rootView;
    @NonNull public final Group groupStep;
    @NonNull public final LinearLayout llLegalCertificateInfo;
    @NonNull public final TextView tvLegalCertificateInfoPrompt;
    @NonNull public final TextView tvLegalCertificateInfoText;
    @NonNull public final LinearLayout llLegalCertificationMaterials;
    @NonNull public final TextView tvLegalCertificateMaterialsText;
    @NonNull public final LinearLayout llOrganization;
    @NonNull public final TextView tvOrganizationPrompt;
    @NonNull public final TextView tvOrganizationText;
    @NonNull public final LinearLayout llMainPrincipals;
    @NonNull public final TextView tvMainPrincipalsPrompt;
    @NonNull public final TextView tvMainPrincipalsText;
    @NonNull public final LinearLayout llUnitManagementSystem;
    @NonNull public final TextView tvUnitManagementSystemPrompt;
    @NonNull public final TextView tvUnitManagementSystemText;
    /**
     * Nested binding over the view with id llAgree, reached through its cbAgreement and
     * tvAgreement fields.
     */
    @NonNull public final LayoutAuthAgreementBinding llAgree;
    @NonNull public final RoundTextView tvStepNext;

    private ActivitySupplementaryProofBinding(@NonNull View root) {
        rootView = (ScrollView) root;
        // Each lookup searches the whole subtree under root by id, and it runs only here, once per
        // binding.
        groupStep = root.findViewById(R.id.groupStep);
        llLegalCertificateInfo = root.findViewById(R.id.llLegalCertificateInfo);
        tvLegalCertificateInfoPrompt = root.findViewById(R.id.tvLegalCertificateInfoPrompt);
        tvLegalCertificateInfoText = root.findViewById(R.id.tvLegalCertificateInfoText);
        llLegalCertificationMaterials = root.findViewById(R.id.llLegalCertificationMaterials);
        tvLegalCertificateMaterialsText = root.findViewById(R.id.tvLegalCertificateMaterialsText);
        llOrganization = root.findViewById(R.id.llOrganization);
        tvOrganizationPrompt = root.findViewById(R.id.tvOrganizationPrompt);
        tvOrganizationText = root.findViewById(R.id.tvOrganizationText);
        llMainPrincipals = root.findViewById(R.id.llMainPrincipals);
        tvMainPrincipalsPrompt = root.findViewById(R.id.tvMainPrincipalsPrompt);
        tvMainPrincipalsText = root.findViewById(R.id.tvMainPrincipalsText);
        llUnitManagementSystem = root.findViewById(R.id.llUnitManagementSystem);
        tvUnitManagementSystemPrompt = root.findViewById(R.id.tvUnitManagementSystemPrompt);
        tvUnitManagementSystemText = root.findViewById(R.id.tvUnitManagementSystemText);
        // The view found as llAgree becomes the root of LayoutAuthAgreementBinding, whose
        // constructor casts it to LinearLayout, so that view must be a LinearLayout.
        llAgree = LayoutAuthAgreementBinding.bind(root.findViewById(R.id.llAgree));
        tvStepNext = root.findViewById(R.id.tvStepNext);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static ActivitySupplementaryProofBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates with attach forced to false so the inflater can still build layout params from
     * parent; the view is then added by hand only when attachToParent is set. With attachToParent
     * true, parent must not be null, or addView throws NullPointerException.
     */
    @NonNull public static ActivitySupplementaryProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_supplementary_proof, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivitySupplementaryProofBinding bind(@NonNull View root) { return new ActivitySupplementaryProofBinding(root); }
}
