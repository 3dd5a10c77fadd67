/*
 * Binds the activity_more_privilege layout to two RecyclerView fields under a ConstraintLayout
 * root. inflate inflates the layout and hands its root to bind. bind looks up recycler_view_bottom
 * first and recycler_view_top second, and throws naming the first id not found instead of
 * returning a partly filled binding.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivityMorePrivilegeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewBottom;

    @NonNull
    public final RecyclerView recyclerViewTop;

    private ActivityMorePrivilegeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewBottom, @NonNull RecyclerView recyclerViewTop) {
        this.rootView = rootView;
        this.recyclerViewBottom = recyclerViewBottom;
        this.recyclerViewTop = recyclerViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMorePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMorePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind expects; attaching
        // to parent, when asked, is done by hand next.
        View root = inflater.inflate(R.layout.activity_more_privilege, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMorePrivilegeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run bottom then top; if both are missing, id is still R.id.recycler_view_bottom
        // when the block is left, so only that one is reported.
        missingId: {
            id = R.id.recycler_view_bottom;
            RecyclerView recyclerViewBottom = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerViewBottom == null) {
                break missingId;
            }

            id = R.id.recycler_view_top;
            RecyclerView recyclerViewTop = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerViewTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityMorePrivilegeBinding((ConstraintLayout) rootView,
                    recyclerViewBottom, recyclerViewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
