/*
 * Gives typed access to the activity_feed_back_success layout. bind treats the LinearLayout root
 * as fragmentContainerView and looks up only the RoundTextView tv_see. If tv_see is absent, it
 * throws a NullPointerException that names it.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityFeedBackSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind stores the root itself here, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout fragmentContainerView;

    @NonNull
    public final RoundTextView tvSee;

    private ActivityFeedBackSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentContainerView,
            @NonNull RoundTextView tvSee) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.tvSee = tvSee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackSuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned; a true attachToParent then
        // adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_feed_back_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackSuccessBinding bind(@NonNull View rootView) {
        // 缺失视图的ID。
        int missingId;
        missingId: {
        // Needs no lookup, so it is set before missingId gets a value; the root must be a
        // LinearLayout or this cast throws ClassCastException.
        LinearLayout fragmentContainerView = (LinearLayout) rootView;

        // The only lookup, so a break from this block always leaves missingId at R.id.tv_see.
        missingId = R.id.tv_see;
        RoundTextView tvSee = (RoundTextView) ViewFinder.findView(rootView, R.id.tv_see);
        if (tvSee == null) {
            break missingId;
        }

        return new ActivityFeedBackSuccessBinding((LinearLayout) rootView, fragmentContainerView,
                tvSee);
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
