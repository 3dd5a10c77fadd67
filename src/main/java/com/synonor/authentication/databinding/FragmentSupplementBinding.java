/*
 * Gives access to the views of fragment_supplement under a ScrollView root: five RelativeLayout
 * and TextView pairs, plus tvSave. Each pair is declared and looked up side by side, from rlIdCard
 * with tvIdCard through rlManagement with tvManagement. The binding links the pairs only by
 * naming, so any click or text handling is up to the caller. The private constructor, reached
 * through bind, does every lookup once.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_supplement. */
public final class FragmentSupplementBinding implements ViewBinding {
    /**
     * Cast in the constructor, so a root other than ScrollView throws ClassCastException during
     * bind.
     */
    @NonNull private final ScrollView rootView;
    @NonNull public final RelativeLayout rlIdCard;
    @NonNull public final TextView tvIdCard;
    @NonNull public final RelativeLayout rlMaterial;
    @NonNull public final TextView tvMaterial;
    @NonNull public final RelativeLayout rlOrganization;
    @NonNull public final TextView tvOrganization;
    @NonNull public final RelativeLayout rlPerson;
    @NonNull public final TextView tvPerson;
    @NonNull public final RelativeLayout rlManagement;
    @NonNull public final TextView tvManagement;
    @NonNull public final RoundTextView tvSave;

    private FragmentSupplementBinding(@NonNull View root) {
        rootView = (ScrollView) root;
        // Each lookup searches the whole subtree under root, whether the view sits inside its
        // RelativeLayout or elsewhere.
        rlIdCard = root.findViewById(R.id.rlIdCard);
        tvIdCard = root.findViewById(R.id.tvIdCard);
        rlMaterial = root.findViewById(R.id.rlMaterial);
        tvMaterial = root.findViewById(R.id.tvMaterial);
        rlOrganization = root.findViewById(R.id.rlOrganization);
        tvOrganization = root.findViewById(R.id.tvOrganization);
        rlPerson = root.findViewById(R.id.rlPerson);
        tvPerson = root.findViewById(R.id.tvPerson);
        rlManagement = root.findViewById(R.id.rlManagement);
        tvManagement = root.findViewById(R.id.tvManagement);
        tvSave = root.findViewById(R.id.tvSave);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static FragmentSupplementBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * attachToParent true adds the detached root to parent afterwards and needs parent to be
     * non-null. false returns it unattached, but with layout params taken from parent.
     */
    @NonNull public static FragmentSupplementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_supplement, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentSupplementBinding bind(@NonNull View root) { return new FragmentSupplementBinding(root); }
}
