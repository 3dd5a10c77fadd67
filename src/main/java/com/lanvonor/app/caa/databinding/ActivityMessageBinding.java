/*
 * Binds the activity_message layout to typed fields for an ImageView, a MagicIndicator, a plain
 * View and a ViewPager under a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up iv_back, tabLayout, view_item_common_line and viewPager in
 * that order and throws on the first one absent, so only a layout holding all four yields an
 * instance.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;

import views.ViewFinder;

public final class ActivityMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MagicIndicator tabLayout;

    /**
     * Bound as a plain View with no cast, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View viewItemCommonLine;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull MagicIndicator tabLayout, @NonNull View viewItemCommonLine,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewItemCommonLine = viewItemCommonLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; when
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks to the throw below with id left at the id that failed; views are
        // checked in the same order as the fields.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The cast throws ClassCastException if the view with this id is not a MagicIndicator.
            MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_item_common_line;
            View viewItemCommonLine = ViewFinder.findChildViewById(rootView, id);
            if (viewItemCommonLine == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityMessageBinding((ConstraintLayout) rootView, ivBack, tabLayout,
                    viewItemCommonLine, viewPager);
        }
        // If tabLayout alone were absent, id would still be R.id.tabLayout here and the message
        // would end with id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
