/*
 * Binds the activity_splash layout to its single ImageView under a ConstraintLayout root. inflate
 * inflates the layout and passes the root to bind, which looks up iv_welcome and throws a
 * NullPointerException naming it if it is absent.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWelcome;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWelcome) {
        this.rootView = rootView;
        this.ivWelcome = ivWelcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; parent, if given, supplies
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the block is left early only when iv_welcome is missing, and id
        // then names it.
        missingId: {
            id = R.id.iv_welcome;
            ImageView ivWelcome = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivWelcome == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivWelcome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
