/*
 * Binds the dialog_member_certificate_share layout, whose root is a RoundLinearLayout holding
 * three LinearLayout rows and a cancel TextView. inflate creates the tree and calls bind on its
 * root. bind looks up the four children in order and builds the binding only if every lookup is
 * non-null. Otherwise it throws with the resource name of the first missing id.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundLinearLayout;

import views.ViewFinder;

public final class DialogMemberCertificateShareBinding implements ViewBinding {

    /**
     * Typed as RoundLinearLayout, unlike the constraint-layout roots of the other dialogs, and
     * getRoot returns that type.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final LinearLayout linSaveGallery;

    @NonNull
    public final LinearLayout linWeChatFriend;

    @NonNull
    public final LinearLayout linWeChatMoment;

    @NonNull
    public final TextView tvCancel;

    private DialogMemberCertificateShareBinding(@NonNull RoundLinearLayout rootView, @NonNull LinearLayout linSaveGallery, @NonNull LinearLayout linWeChatFriend, @NonNull LinearLayout linWeChatMoment, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.linSaveGallery = linSaveGallery;
        this.linWeChatFriend = linWeChatFriend;
        this.linWeChatMoment = linWeChatMoment;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DialogMemberCertificateShareBinding bind(@NonNull View view) {
        // Lookup order is linSaveGallery, lin_weChat_friend, lin_weChat_moment, tvCancel. If the
        // gallery row exists but lin_weChat_friend does not, id holds R.id.lin_weChat_friend at
        // the throw.
        int id = R.id.linSaveGallery;
        LinearLayout linSaveGallery = (LinearLayout) ViewFinder.findChildView(view, id);
        if (linSaveGallery != null) {
            // The mixed-case ids lin_weChat_friend and lin_weChat_moment fill the fields
            // linWeChatFriend and linWeChatMoment, so renaming in the layout must keep these lines
            // in step.
            id = R.id.lin_weChat_friend;
            LinearLayout linWeChatFriend = (LinearLayout) ViewFinder.findChildView(view, id);
            if (linWeChatFriend != null) {
                id = R.id.lin_weChat_moment;
                LinearLayout linWeChatMoment = (LinearLayout) ViewFinder.findChildView(view, id);
                if (linWeChatMoment != null) {
                    id = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewFinder.findChildView(view, id);
                    if (tvCancel != null) {
                        // The root cast requires a RoundLinearLayout; the children are separate
                        // LinearLayouts found under it.
                        return new DialogMemberCertificateShareBinding((RoundLinearLayout) view, linSaveGallery, linWeChatFriend, linWeChatMoment, tvCancel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMemberCertificateShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMemberCertificateShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is passed false so the inflated root comes back instead of the parent; any
        // attaching is done by the explicit addView below.
        View root = layoutInflater.inflate(R.layout.dialog_member_certificate_share, viewGroup, false);
        if (attachToParent) {
            // viewGroup is dereferenced here, so it must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return this.rootView;
    }
}
