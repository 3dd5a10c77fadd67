/*
 * Binds the activity_protocol layout, whose root is a LinearLayout, to its two TextView fields
 * tvPrivacy and tvUserAgreement. inflate builds the layout and passes its root to bind, which
 * looks up tv_privacy and then tv_user_agreement and throws naming the first id that is absent.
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

import views.ViewFinder;

public final class ActivityProtocolBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package, the root here is a LinearLayout, so getRoot
     * returns that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUserAgreement;

    private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrivacy,
            @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.tvPrivacy = tvPrivacy;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtocolBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup leaves id at that view's id and breaks to the throw.
        missingId: {
            id = R.id.tv_privacy;
            TextView tvPrivacy = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a LinearLayout.
            return new ActivityProtocolBinding((LinearLayout) rootView, tvPrivacy, tvUserAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
