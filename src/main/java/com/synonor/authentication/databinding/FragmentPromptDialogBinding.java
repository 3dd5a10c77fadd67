/*
 * Holds the views of fragment_prompt_dialog below a LinearLayout root: a close image, a title, and
 * two text views named as negative and positive buttons. bind runs the private constructor, which
 * finds each one by id once. Both inflate overloads end in bind.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_prompt_dialog. */
public final class FragmentPromptDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvButtonNegative;
    @NonNull public final TextView tvButtonPositive;

    private FragmentPromptDialogBinding(@NonNull View root) {
        // A root of any type other than LinearLayout throws ClassCastException here.
        rootView = (LinearLayout) root;
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvButtonNegative = root.findViewById(R.id.tvButtonNegative);
        tvButtonPositive = root.findViewById(R.id.tvButtonPositive);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static FragmentPromptDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates with attach false so parent only supplies layout params, then adds the root by hand
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull public static FragmentPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_prompt_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentPromptDialogBinding bind(@NonNull View root) { return new FragmentPromptDialogBinding(root); }
}
