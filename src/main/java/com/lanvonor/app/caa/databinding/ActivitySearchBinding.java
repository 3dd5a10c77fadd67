/*
 * Binds the activity_search layout to five views under a ConstraintLayout root: a RoundEditText,
 * two ImageViews, a RecyclerView and a TextView. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up et_search, iv_back, iv_clear, recyclerView and tv_no_data in
 * that order. The first lookup that returns null ends the search and a NullPointerException names
 * that id, so no instance is built while a looked-up view is missing.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundEditText;

import views.ViewFinder;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup in bind casts to RoundEditText, so the view under et_search must be one or a
     * ClassCastException follows.
     */
    @NonNull
    public final RoundEditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoData;

    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundEditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which is what bind
        // expects; attaching is done just after.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks here with id holding the failed id; for example, if iv_clear is
        // absent, id stays R.id.iv_clear and recyclerView and tv_no_data are never looked up.
        missingId: {
            id = R.id.et_search;
            RoundEditText etSearch = (RoundEditText) ViewFinder.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivBack, ivClear,
                    recyclerView, tvNoData);
        }
        // The message ends with the failed id's entry name, such as id/iv_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
