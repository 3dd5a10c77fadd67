/*
 * Gives typed access to the activity_edit_information_input layout: an EditText and a TextView
 * named tvCount under a ConstraintLayout root. inflate creates the tree and bind resolves both
 * children, failing with a NullPointerException that names the first one not found.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityEditInformationInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etContainer;

    @NonNull
    public final TextView tvCount;

    private ActivityEditInformationInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etContainer, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.etContainer = etContainer;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditInformationInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the null-parent case of the three-argument
        // form never reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditInformationInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here so the inflater returns the layout root; adding
        // it to the parent is done by hand just after.
        View root = inflater.inflate(R.layout.activity_edit_information_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditInformationInputBinding bind(@NonNull View rootView) {
        // 缺失视图的ID。
        int missingId;
        // Lookups run in the order etContainer then tv_count, and a null result breaks out with
        // missingId still holding that view's ID. Example: if only tv_count is absent, the message
        // names the tv_count ID.
        missingId: {
        missingId = R.id.etContainer;
        EditText etContainer = (EditText) ViewFinder.findView(rootView, R.id.etContainer);
        if (etContainer == null) {
            break missingId;
        }

        missingId = R.id.tv_count;
        TextView tvCount = (TextView) ViewFinder.findView(rootView, R.id.tv_count);
        if (tvCount == null) {
            break missingId;
        }

        return new ActivityEditInformationInputBinding((ConstraintLayout) rootView, etContainer,
                tvCount);
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
