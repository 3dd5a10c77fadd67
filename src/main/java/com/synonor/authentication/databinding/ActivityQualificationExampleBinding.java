/*
 * Binds the activity_qualification_example layout, whose LinearLayout root contains one ImageView
 * stored in the final field image. Both inflate overloads end in bind, which runs the private
 * constructor, and that constructor sets the field only once.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_qualification_example. */
public final class ActivityQualificationExampleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView image;

    private ActivityQualificationExampleBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        image = root.findViewById(R.id.image);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityQualificationExampleBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityQualificationExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qualification_example, parent, false);
        // With attachToParent true, parent must be non-null; with false, root is returned without
        // a parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityQualificationExampleBinding bind(@NonNull View root) { return new ActivityQualificationExampleBinding(root); }
}
