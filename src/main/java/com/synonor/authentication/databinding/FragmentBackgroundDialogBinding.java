/*
 * Wraps the fragment_background_dialog layout with no child references, only its LinearLayout
 * root. inflate builds the tree, bind wraps it, and getRoot returns it.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_background_dialog. */
public final class FragmentBackgroundDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private FragmentBackgroundDialogBinding(@NonNull View root) {
        // The cast is the only check done: a root that is not a LinearLayout throws
        // ClassCastException.
        rootView = (LinearLayout) root;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * A true attachToParent adds the root to parent after inflation, which requires parent to be
     * non-null.
     */
    @NonNull public static FragmentBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_background_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentBackgroundDialogBinding bind(@NonNull View root) { return new FragmentBackgroundDialogBinding(root); }
}
