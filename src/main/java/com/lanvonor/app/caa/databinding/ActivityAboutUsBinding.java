/*
 * Holds the inflated about-us layout, whose root is its only bound view. inflate builds the view
 * tree and wraps it.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params. The view is
        // added afterwards only when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityAboutUsBinding((LinearLayout) root);
    }
}
