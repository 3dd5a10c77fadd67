/*
 * Binds the item_bottom_dialog_list layout: a LinearLayout root holding tvBottomDialogList, found
 * once when bind runs the private constructor.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/item_bottom_dialog_list. */
public final class ItemBottomDialogListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvBottomDialogList;

    private ItemBottomDialogListBinding(@NonNull View root) {
        // Throws ClassCastException if the layout root is not a LinearLayout.
        rootView = (LinearLayout) root;
        tvBottomDialogList = root.findViewById(R.id.tvBottomDialogList);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ItemBottomDialogListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Calling this overload with a list as parent and attachToParent false returns a detached view
     * sized by that parent's layout params, leaving the adding to the caller.
     */
    @NonNull public static ItemBottomDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bottom_dialog_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ItemBottomDialogListBinding bind(@NonNull View root) { return new ItemBottomDialogListBinding(root); }
}
