/*
 * Wraps the activity_feed_back layout, whose root is itself a FragmentContainerView. bind performs
 * no child lookups; it exposes the root twice, through getRoot and as fragmentContainerView.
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

import java.util.Objects;

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityFeedBackBinding(@NonNull FragmentContainerView rootView,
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
    public static ActivityFeedBackBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" here, instead of
        // producing a binding that holds nulls.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other class makes this cast throw ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityFeedBackBinding((FragmentContainerView) rootView,
                fragmentContainerView);
    }
}
