/*
 * Binds the activity_real_name_display layout, whose LinearLayout root holds one included section
 * exposed as a nested LayoutAuthRealNameBinding. inflate and bind both reach the private
 * constructor, which does the single lookup.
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

/** Views of layout/activity_real_name_display. */
public final class ActivityRealNameDisplayBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LayoutAuthRealNameBinding layoutRealName;

    private ActivityRealNameDisplayBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // The nested binding is built from the view with id layoutRealName, and callers reach that
        // section's children through layoutRealName.
        layoutRealName = LayoutAuthRealNameBinding.bind(root.findViewById(R.id.layoutRealName));
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityRealNameDisplayBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityRealNameDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_real_name_display, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityRealNameDisplayBinding bind(@NonNull View root) { return new ActivityRealNameDisplayBinding(root); }
}
