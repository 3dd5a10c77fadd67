/*
 * Binds the dialog_member_common layout: a close icon, a content text, a rounded OK button and a
 * tv_quarry TextView under a RoundConstraintLayout root. inflate builds the tree and calls bind,
 * which checks the four children in sequence and either constructs the binding or throws naming
 * the first absent id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class DialogMemberCommonBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RoundTextView tvOk;

    @NonNull
    public final TextView tvQuarry;

    private DialogMemberCommonBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull RoundTextView tvOk, @NonNull TextView tvQuarry) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvQuarry = tvQuarry;
    }

    @NonNull
    public static DialogMemberCommonBinding bind(@NonNull View view) {
        // These ids are snake_case, such as iv_close, while the fields are camelCase. If iv_close
        // and tv_content resolve but tv_ok does not, the exception names tv_ok.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChildView(view, id);
        if (ivClose != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.findChildView(view, id);
            if (tvContent != null) {
                id = R.id.tv_ok;
                // Cast to RoundTextView, not a plain TextView; the layout must declare that widget
                // class for this id.
                RoundTextView tvOk = (RoundTextView) ViewFinder.findChildView(view, id);
                if (tvOk != null) {
                    id = R.id.tv_quarry;
                    TextView tvQuarry = (TextView) ViewFinder.findChildView(view, id);
                    if (tvQuarry != null) {
                        // The view bind received is cast to RoundConstraintLayout and kept as the
                        // root.
                        return new DialogMemberCommonBinding((RoundConstraintLayout) view, ivClose, tvContent, tvOk, tvQuarry);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMemberCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMemberCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the layout root; when attachToParent is true, the
        // root is added to the non-null viewGroup afterwards.
        View root = layoutInflater.inflate(R.layout.dialog_member_common, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }
}
