/*
 * Holds the views of fragment_sync_account_dialog below a LinearLayout root: a close image, a
 * title, three TextView fields numbered 2, 4 and 6, and tvAgreeAuthorize. The numbered fields are
 * plain lookups with nothing binding them to each other. Either inflate overload builds the tree
 * and passes it to bind, whose private constructor fills every field once.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_sync_account_dialog. */
public final class FragmentSyncAccountDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvAgreementPrivacyAgreement2;
    @NonNull public final TextView tvAgreementPrivacyAgreement4;
    @NonNull public final TextView tvAgreementPrivacyAgreement6;
    @NonNull public final RoundTextView tvAgreeAuthorize;

    private FragmentSyncAccountDialogBinding(@NonNull View root) {
        // A root that is not a LinearLayout throws ClassCastException before any field is set.
        rootView = (LinearLayout) root;
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        // Only these three ids of the series are bound; any other view in the layout is reachable
        // only by searching from getRoot.
        tvAgreementPrivacyAgreement2 = root.findViewById(R.id.tvAgreementPrivacyAgreement2);
        tvAgreementPrivacyAgreement4 = root.findViewById(R.id.tvAgreementPrivacyAgreement4);
        tvAgreementPrivacyAgreement6 = root.findViewById(R.id.tvAgreementPrivacyAgreement6);
        tvAgreeAuthorize = root.findViewById(R.id.tvAgreeAuthorize);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentSyncAccountDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates detached so parent supplies layout params, then adds the root to parent only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull public static FragmentSyncAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sync_account_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentSyncAccountDialogBinding bind(@NonNull View root) { return new FragmentSyncAccountDialogBinding(root); }
}
