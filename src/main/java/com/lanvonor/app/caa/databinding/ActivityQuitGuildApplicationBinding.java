/*
 * Binds the activity_quit_guild_application layout, whose root is itself a FragmentContainerView,
 * so no child lookup is done. bind checks the root for null and casts it, and the same object is
 * stored both as rootView and as fragmentContainerView.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

public final class ActivityQuitGuildApplicationBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same instance as rootView; it is exposed as a public field, while rootView is reached
     * through getRoot.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityQuitGuildApplicationBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuitGuildApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuitGuildApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the container itself, which bind casts; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_quit_guild_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuitGuildApplicationBinding bind(@NonNull View rootView) {
        // An explicit null check, since there is no id lookup whose failure could report a missing
        // view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FragmentContainerView.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityQuitGuildApplicationBinding((FragmentContainerView) rootView,
                fragmentContainerView);
    }
}
