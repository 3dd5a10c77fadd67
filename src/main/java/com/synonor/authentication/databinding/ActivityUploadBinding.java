/*
 * Gives typed access to the views of the activity_upload layout. bind builds them once from a
 * LinearLayout root and hands them out through the public fields. Both inflate overloads end in
 * bind, so every path shares the same single set of lookups.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_upload. */
public final class ActivityUploadBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvUploadTitle;
    @NonNull public final ImageView ivHelp;
    @NonNull public final TextView tvUploadSubtitle;
    @NonNull public final TextView tvUploadContent;
    /**
     * Only looked up here. This binding sets neither an adapter nor a layout manager, so the
     * caller must set both before the list shows anything.
     */
    @NonNull public final RecyclerView recyclerview;
    @NonNull public final RoundTextView tvSave;

    private ActivityUploadBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvUploadTitle = root.findViewById(R.id.tvUploadTitle);
        ivHelp = root.findViewById(R.id.ivHelp);
        tvUploadSubtitle = root.findViewById(R.id.tvUploadSubtitle);
        tvUploadContent = root.findViewById(R.id.tvUploadContent);
        recyclerview = root.findViewById(R.id.recyclerview);
        tvSave = root.findViewById(R.id.tvSave);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * attachToParent true with a null parent makes addView throw NullPointerException. The
     * one-argument overload avoids this by passing false.
     */
    @NonNull public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upload, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityUploadBinding bind(@NonNull View root) { return new ActivityUploadBinding(root); }
}
