/*
 * Binds the dialog_privacy layout: an ImageView, a RoundTextView agree button and two TextViews
 * under a RoundConstraintLayout root. inflate builds the tree from the layout and hands its root
 * to bind. bind finds the four children by id, in a fixed order, and builds the binding only if
 * every child was found.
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

public final class DialogPrivacyBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * Declared as RoundTextView, so the tv_agree widget in the layout must be of that class or the
     * cast in bind fails.
     */
    @NonNull
    public final RoundTextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    private DialogPrivacyBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView img, @NonNull RoundTextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvDisagree) {
        this.rootView = rootView;
        this.img = img;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View view) {
        // id is updated before each lookup, so after a miss it names the failing view. With img,
        // tv_agree and tv_content present and tv_disagree absent, the message names tv_disagree.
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
                        return new DialogPrivacyBinding((RoundConstraintLayout) view, img, tvAgree, tvContent, tvDisagree);
                    }
                }
            }
        }
        // Only the first missing id is reported, since later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflated root, not the parent, comes back because attaching is turned off here and
        // done separately below.
        View root = layoutInflater.inflate(R.layout.dialog_privacy, viewGroup, false);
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
