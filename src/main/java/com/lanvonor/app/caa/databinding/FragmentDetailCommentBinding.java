/*
 * Wraps the fragment_detail_comment layout, whose root is a NestedScrollView. No child views are
 * looked up, so bind only checks and casts the root, and inflate just creates the tree and hands
 * it to bind.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import java.util.Objects;

public final class FragmentDetailCommentBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    private FragmentDetailCommentBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentDetailCommentBinding bind(@NonNull View view) {
        // With no children to look up, this is the only null check; a null view raises
        // NullPointerException carrying the message "rootView".
        Objects.requireNonNull(view, "rootView");
        // The root must be a NestedScrollView, or this cast throws ClassCastException.
        return new FragmentDetailCommentBinding((NestedScrollView) view);
    }

    @NonNull
    public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attaching during inflation returns the NestedScrollView root; when attachToParent is
        // true, viewGroup must be non-null for the addView below.
        View root = layoutInflater.inflate(R.layout.fragment_detail_comment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
