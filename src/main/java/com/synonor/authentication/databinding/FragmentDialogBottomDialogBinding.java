/*
 * Binds the views of fragment_dialog_bottom_dialog below a LinearLayout root: a RecyclerView, a
 * LinearLayout named clButton, and the tvCancel and tvDetermine text views. The private
 * constructor, reached only through bind, finds each one once.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_dialog_bottom_dialog. */
public final class FragmentDialogBottomDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * This binding attaches no adapter or layout manager; the list stays empty until the caller
     * sets both.
     */
    @NonNull public final RecyclerView rvJointlyOrganizeEventFD;
    @NonNull public final LinearLayout clButton;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvDetermine;

    private FragmentDialogBottomDialogBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        rvJointlyOrganizeEventFD = root.findViewById(R.id.rvJointlyOrganizeEventFD);
        clButton = root.findViewById(R.id.clButton);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvDetermine = root.findViewById(R.id.tvDetermine);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentDialogBottomDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates detached so parent can supply layout params, and adds the root to parent only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull public static FragmentDialogBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_bottom_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentDialogBottomDialogBinding bind(@NonNull View root) { return new FragmentDialogBottomDialogBinding(root); }
}
