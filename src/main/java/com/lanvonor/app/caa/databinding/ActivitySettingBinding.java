/*
 * Binds the activity_setting layout to ten TextView fields under a ConstraintLayout root. The
 * inflate overloads inflate the layout and give its root to bind. bind looks up each TextView by
 * id in the alphabetical order of the field names, from tv_about_us to tv_version. The first
 * lookup that returns null stops the chain and the method throws a NullPointerException naming
 * that id, so the constructor is reached only when all ten are found.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;

import views.ViewFinder;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvAccountBind;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvChangePassword;

    @NonNull
    public final TextView tvClearCache;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvLogoutAccount;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersion;

    /**
     * Takes the root and the ten views in the same order that bind finds them; being private, it
     * is reached only through bind.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAboutUs,
            @NonNull TextView tvAccountBind, @NonNull TextView tvCacheSize,
            @NonNull TextView tvChangePassword, @NonNull TextView tvClearCache,
            @NonNull TextView tvLogout, @NonNull TextView tvLogoutAccount,
            @NonNull TextView tvProtocol, @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvAboutUs = tvAboutUs;
        this.tvAccountBind = tvAccountBind;
        this.tvCacheSize = tvCacheSize;
        this.tvChangePassword = tvChangePassword;
        this.tvClearCache = tvClearCache;
        this.tvLogout = tvLogout;
        this.tvLogoutAccount = tvLogoutAccount;
        this.tvProtocol = tvProtocol;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the returned view the layout root, not parent; parent
        // still lends its layout params.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup follows the same steps: set id, look up, break on null. Because id is
        // updated before each lookup, it names the view that failed whenever control leaves the
        // block.
        missingId: {
            id = R.id.tv_about_us;
            // Each cast to TextView throws ClassCastException if the view found under that id is
            // of another type.
            TextView tvAboutUs = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_account_bind;
            TextView tvAccountBind = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAccountBind == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_change_password;
            TextView tvChangePassword = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missingId;
            }

            id = R.id.tv_clear_cache;
            TextView tvClearCache = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // tv_logout and tv_logout_account are separate ids; an absent tv_logout_account is
            // still reported even though tv_logout was found.
            id = R.id.tv_logout_account;
            TextView tvLogoutAccount = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLogoutAccount == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySettingBinding((ConstraintLayout) rootView, tvAboutUs,
                    tvAccountBind, tvCacheSize, tvChangePassword, tvClearCache, tvLogout,
                    tvLogoutAccount, tvProtocol, tvUpdate, tvVersion);
        }
        // For example, if tv_update is absent, id ends as R.id.tv_update, the eight lookups before
        // it have succeeded, tv_version is never tried, and the message ends with id/tv_update.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
