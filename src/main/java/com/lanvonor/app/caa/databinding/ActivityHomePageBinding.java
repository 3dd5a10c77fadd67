/*
 * Gives typed access to the activity_home_page layout: an app bar with a collapsing toolbar,
 * header images, text and RoundTextView controls, a MagicIndicator and a ViewPager. inflate builds
 * the tree and calls bind, which looks up fifteen child views in a fixed order and builds the
 * binding only after all are found. The RelativeLayout root is held twice, in the private
 * rootView_ returned by getRoot and in the public field rootView.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityHomePageBinding implements ViewBinding {
    /**
     * The trailing underscore keeps it apart from the public rootView field; both hold the same
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView_;

    /**
     * Looked up first in bind, so if it is missing the error names appbar_layout even when later
     * views are also absent.
     */
    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ImageView bgHeader;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RoundedImageView ivHeader;

    /**
     * Not found by ID: bind fills it with the root cast to RelativeLayout, so it equals what
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RoundTextView tvApplyCertification;

    @NonNull
    public final RoundTextView tvEdit;

    @NonNull
    public final TextView tvIdentify;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewItemCommonLine;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes the root first, then the public fields in declaration order; bind passes the same root
     * object for rootView_ and rootView.
     */
    private ActivityHomePageBinding(@NonNull RelativeLayout rootView_,
            @NonNull AppBarLayout appbarLayout, @NonNull ImageView bgHeader,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ImageView ivBack, @NonNull RoundedImageView ivHeader,
            @NonNull RelativeLayout rootView, @NonNull MagicIndicator tabLayout,
            @NonNull Toolbar toolbar,
            @NonNull RoundTextView tvApplyCertification,
            @NonNull RoundTextView tvEdit, @NonNull TextView tvIdentify,
            @NonNull TextView tvIntroduction, @NonNull TextView tvName,
            @NonNull TextView tvTitle, @NonNull View viewItemCommonLine,
            @NonNull ViewPager viewPager) {
        this.rootView_ = rootView_;
        this.appbarLayout = appbarLayout;
        this.bgHeader = bgHeader;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvApplyCertification = tvApplyCertification;
        this.tvEdit = tvEdit;
        this.tvIdentify = tvIdentify;
        this.tvIntroduction = tvIntroduction;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.viewItemCommonLine = viewItemCommonLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, which makes it return this layout's root instead of
        // the parent.
        View root = inflater.inflate(R.layout.activity_home_page, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View rootView) {
        // 缺失视图的ID。
        int missingId;
        // Any null lookup breaks out of this labeled block with missingId naming that view,
        // skipping the constructor call. Example: with appbar_layout present and bg_header absent,
        // missingId is R.id.bg_header and the lookups after it never run.
        missingId: {
        missingId = R.id.appbar_layout;
        // A view found under this ID but of another class throws ClassCastException at the cast,
        // before the null check.
        AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findView(rootView, R.id.appbar_layout);
        if (appbarLayout == null) {
            break missingId;
        }

        missingId = R.id.bg_header;
        ImageView bgHeader = (ImageView) ViewFinder.findView(rootView, R.id.bg_header);
        if (bgHeader == null) {
            break missingId;
        }

        missingId = R.id.collapsingToolbarLayout;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findView(rootView, R.id.collapsingToolbarLayout);
        if (collapsingToolbarLayout == null) {
            break missingId;
        }

        missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findView(rootView, R.id.iv_back);
        if (ivBack == null) {
            break missingId;
        }

        missingId = R.id.iv_header;
        RoundedImageView ivHeader = (RoundedImageView) ViewFinder.findView(rootView, R.id.iv_header);
        if (ivHeader == null) {
            break missingId;
        }

        // Set without a lookup and without touching missingId, so a later break still reports the
        // last looked-up ID; a non-RelativeLayout root throws ClassCastException here.
        RelativeLayout rootView1 = (RelativeLayout) rootView;

        // Lookups after the root cast continue in the same order as the constructor parameters.
        missingId = R.id.tabLayout;
        MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findView(rootView, R.id.tabLayout);
        if (tabLayout == null) {
            break missingId;
        }

        missingId = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.findView(rootView, R.id.toolbar);
        if (toolbar == null) {
            break missingId;
        }

        missingId = R.id.tv_apply_certification;
        RoundTextView tvApplyCertification = (RoundTextView) ViewFinder.findView(rootView, R.id.tv_apply_certification);
        if (tvApplyCertification == null) {
            break missingId;
        }

        missingId = R.id.tv_edit;
        RoundTextView tvEdit = (RoundTextView) ViewFinder.findView(rootView, R.id.tv_edit);
        if (tvEdit == null) {
            break missingId;
        }

        missingId = R.id.tv_identify;
        TextView tvIdentify = (TextView) ViewFinder.findView(rootView, R.id.tv_identify);
        if (tvIdentify == null) {
            break missingId;
        }

        missingId = R.id.tv_introduction;
        TextView tvIntroduction = (TextView) ViewFinder.findView(rootView, R.id.tv_introduction);
        if (tvIntroduction == null) {
            break missingId;
        }

        missingId = R.id.tv_name;
        TextView tvName = (TextView) ViewFinder.findView(rootView, R.id.tv_name);
        if (tvName == null) {
            break missingId;
        }

        missingId = R.id.tv_title;
        TextView tvTitle = (TextView) ViewFinder.findView(rootView, R.id.tv_title);
        if (tvTitle == null) {
            break missingId;
        }

        missingId = R.id.view_item_common_line;
        // Kept as a plain View, so no cast can fail for this ID.
        View viewItemCommonLine = ViewFinder.findView(rootView, R.id.view_item_common_line);
        if (viewItemCommonLine == null) {
            break missingId;
        }

        missingId = R.id.viewPager;
        // Last lookup; reaching the return below means all fifteen were found.
        ViewPager viewPager = (ViewPager) ViewFinder.findView(rootView, R.id.viewPager);
        if (viewPager == null) {
            break missingId;
        }

        // rootView is passed as rootView_ and rootView1 as rootView; both are the same object.
        return new ActivityHomePageBinding((RelativeLayout) rootView, appbarLayout, bgHeader,
                collapsingToolbarLayout, ivBack, ivHeader, rootView1, tabLayout, toolbar,
                tvApplyCertification, tvEdit, tvIdentify, tvIntroduction, tvName, tvTitle,
                viewItemCommonLine, viewPager);
        }
        // Reached only by a break; getResourceName gives the full package:type/entry name of the
        // missing ID.
        String missingName = rootView.getResources().getResourceName(missingId);
        // Thrown as NullPointerException for an absent view; the message carries the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
