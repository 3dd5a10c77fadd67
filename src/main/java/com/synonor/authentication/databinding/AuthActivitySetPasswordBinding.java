/*
 * Binds the views of auth_activity_set_password, a LinearLayout holding etSetPassword and
 * tvConfirm, by looking each up once when bind constructs the object.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/auth_activity_set_password. */
public final class AuthActivitySetPasswordBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Reading its text gives whatever the user typed; this binding adds no listener or filter.
     */
    @NonNull public final EditText etSetPassword;
    @NonNull public final RoundTextView tvConfirm;

    private AuthActivitySetPasswordBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        etSetPassword = root.findViewById(R.id.etSetPassword);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static AuthActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates detached so layout params come from parent, then adds the view only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull public static AuthActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auth_activity_set_password, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static AuthActivitySetPasswordBinding bind(@NonNull View root) { return new AuthActivitySetPasswordBinding(root); }
}
