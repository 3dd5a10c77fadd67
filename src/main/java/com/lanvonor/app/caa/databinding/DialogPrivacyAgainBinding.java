/*
 * Binds the dialog_privacy_again layout to an image, a rounded agree button, a content text and a
 * disagree text under a RoundConstraintLayout root. It resolves the same four ids, with the same
 * widget types, as DialogPrivacyBinding; the two differ only in the layout they inflate. inflate
 * produces the root and passes it to bind, which throws on the first id it cannot find.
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

public final class DialogPrivacyAgainBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * tvAgree is a RoundTextView while tvDisagree is a plain TextView, matching the casts in bind.
     */
    @NonNull
    public final RoundTextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    private DialogPrivacyAgainBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView img, @NonNull RoundTextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvDisagree) {
        this.rootView = rootView;
        this.img = img;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    @NonNull
    public static DialogPrivacyAgainBinding bind(@NonNull View view) {
        // Checked in the order img, tv_agree, tv_content, tv_disagree. If img and tv_agree exist
        // but tv_content is missing, id is R.id.tv_content when the exception is built.
        int id = R.id.img;
        ImageView img = (ImageView) ViewFinder.findChildView(view, id);
        if (img != null) {
            id = R.id.tv_agree;
            RoundTextView tvAgree = (RoundTextView) ViewFinder.findChildView(view, id);
            if (tvAgree != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewFinder.findChildView(view, id);
                if (tvContent != null) {
                    id = R.id.tv_disagree;
                    TextView tvDisagree = (TextView) ViewFinder.findChildView(view, id);
                    if (tvDisagree != null) {
                        // Assumes the bound view is the RoundConstraintLayout root; any other root
                        // class throws ClassCastException here.
                        return new DialogPrivacyAgainBinding((RoundConstraintLayout) view, img, tvAgree, tvContent, tvDisagree);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogPrivacyAgainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPrivacyAgainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater return the layout root; attaching, if requested, is
        // done by addView on a viewGroup that must then be non-null.
        View root = layoutInflater.inflate(R.layout.dialog_privacy_again, viewGroup, false);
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
