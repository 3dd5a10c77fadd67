/*
 * Gives typed access to the activity_edit_information layout, whose only required child is the
 * FragmentContainerView containerInfo. inflate builds the tree and passes its root to bind, which
 * looks that child up and wraps it with the ConstraintLayout root.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityEditInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView containerInfo;

    private ActivityEditInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView containerInfo) {
        this.rootView = rootView;
        this.containerInfo = containerInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditInformationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditInformationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as this layout's root, not the
        // parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_edit_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditInformationBinding bind(@NonNull View rootView) {
        // 缺失视图的ID。
        int missingId;
        // The break leaves the block with missingId set to R.id.containerInfo, skipping the return
        // and reaching the throw.
        missingId: {
        missingId = R.id.containerInfo;
        FragmentContainerView containerInfo = (FragmentContainerView) ViewFinder.findView(rootView, R.id.containerInfo);
        if (containerInfo == null) {
            break missingId;
        }

        // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
        // another class.
        return new ActivityEditInformationBinding((ConstraintLayout) rootView, containerInfo);
        }
        // getResourceName yields the full package:type/entry name, so the message points at the
        // missing view.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
