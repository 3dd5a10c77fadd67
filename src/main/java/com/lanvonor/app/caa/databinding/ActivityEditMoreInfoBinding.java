/*
 * Gives typed access to the activity_edit_more_info layout, which holds sixteen TextViews in value
 * and title pairs under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * looks up all sixteen views one by one in a fixed order. Only when every one is found does bind
 * call the constructor, which stores them in final fields. If any lookup fails, bind throws a
 * NullPointerException naming that view, so a binding is either complete or not created.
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

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityEditMoreInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields come in pairs such as tvAddress with tvAddressTitle, and each is filled from the
     * lookup of the ID with the same name.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayTitle;

    @NonNull
    public final TextView tvEducation;

    @NonNull
    public final TextView tvEducationTitle;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final TextView tvHighTitle;

    @NonNull
    public final TextView tvMail;

    @NonNull
    public final TextView tvMailTitle;

    /**
     * Declared before tvSchool, unlike the other pairs where the value view comes first; the
     * constructor and bind follow this same order.
     */
    @NonNull
    public final TextView tvSchooTitle;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final TextView tvSpecial;

    @NonNull
    public final TextView tvSpecialTitle;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightTitle;

    /**
     * Private, so instances come from bind, which passes all seventeen views in declaration order
     * after checking each for null.
     */
    private ActivityEditMoreInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
            @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTitle,
            @NonNull TextView tvEducation, @NonNull TextView tvEducationTitle,
            @NonNull TextView tvHigh, @NonNull TextView tvHighTitle,
            @NonNull TextView tvMail, @NonNull TextView tvMailTitle,
            @NonNull TextView tvSchooTitle, @NonNull TextView tvSchool,
            @NonNull TextView tvSpecial, @NonNull TextView tvSpecialTitle,
            @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTitle = tvBirthdayTitle;
        this.tvEducation = tvEducation;
        this.tvEducationTitle = tvEducationTitle;
        this.tvHigh = tvHigh;
        this.tvHighTitle = tvHighTitle;
        this.tvMail = tvMail;
        this.tvMailTitle = tvMailTitle;
        this.tvSchooTitle = tvSchooTitle;
        this.tvSchool = tvSchool;
        this.tvSpecial = tvSpecial;
        this.tvSpecialTitle = tvSpecialTitle;
        this.tvWeight = tvWeight;
        this.tvWeightTitle = tvWeightTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditMoreInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditMoreInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root view; attaching is
        // done afterwards with addView.
        View root = inflater.inflate(R.layout.activity_edit_more_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditMoreInfoBinding bind(@NonNull View rootView) {
        // 缺失视图的ID。
        int missingId;
        // A lookup that returns null breaks out of this labeled block, skipping the constructor
        // call and leaving missingId at the ID of that lookup.
        missingId: {
        // Set before each lookup so the value is right at the moment of a break.
        missingId = R.id.tvAddress;
        // A view found under this ID that is not a TextView makes the cast throw
        // ClassCastException before the null check.
        TextView tvAddress = (TextView) ViewFinder.findView(rootView, R.id.tvAddress);
        if (tvAddress == null) {
            break missingId;
        }

        missingId = R.id.tvAddressTitle;
        TextView tvAddressTitle = (TextView) ViewFinder.findView(rootView, R.id.tvAddressTitle);
        if (tvAddressTitle == null) {
            break missingId;
        }

        missingId = R.id.tvBirthday;
        TextView tvBirthday = (TextView) ViewFinder.findView(rootView, R.id.tvBirthday);
        if (tvBirthday == null) {
            break missingId;
        }

        missingId = R.id.tvBirthdayTitle;
        TextView tvBirthdayTitle = (TextView) ViewFinder.findView(rootView, R.id.tvBirthdayTitle);
        if (tvBirthdayTitle == null) {
            break missingId;
        }

        missingId = R.id.tvEducation;
        TextView tvEducation = (TextView) ViewFinder.findView(rootView, R.id.tvEducation);
        if (tvEducation == null) {
            break missingId;
        }

        missingId = R.id.tvEducationTitle;
        TextView tvEducationTitle = (TextView) ViewFinder.findView(rootView, R.id.tvEducationTitle);
        if (tvEducationTitle == null) {
            break missingId;
        }

        missingId = R.id.tvHigh;
        TextView tvHigh = (TextView) ViewFinder.findView(rootView, R.id.tvHigh);
        if (tvHigh == null) {
            break missingId;
        }

        missingId = R.id.tvHighTitle;
        TextView tvHighTitle = (TextView) ViewFinder.findView(rootView, R.id.tvHighTitle);
        if (tvHighTitle == null) {
            break missingId;
        }

        missingId = R.id.tvMail;
        TextView tvMail = (TextView) ViewFinder.findView(rootView, R.id.tvMail);
        if (tvMail == null) {
            break missingId;
        }

        missingId = R.id.tvMailTitle;
        TextView tvMailTitle = (TextView) ViewFinder.findView(rootView, R.id.tvMailTitle);
        if (tvMailTitle == null) {
            break missingId;
        }

        // Looked up before tvSchool, matching the field order; if both are missing, the error
        // names tvSchooTitle.
        missingId = R.id.tvSchooTitle;
        TextView tvSchooTitle = (TextView) ViewFinder.findView(rootView, R.id.tvSchooTitle);
        if (tvSchooTitle == null) {
            break missingId;
        }

        missingId = R.id.tvSchool;
        TextView tvSchool = (TextView) ViewFinder.findView(rootView, R.id.tvSchool);
        if (tvSchool == null) {
            break missingId;
        }

        missingId = R.id.tvSpecial;
        TextView tvSpecial = (TextView) ViewFinder.findView(rootView, R.id.tvSpecial);
        if (tvSpecial == null) {
            break missingId;
        }

        missingId = R.id.tvSpecialTitle;
        TextView tvSpecialTitle = (TextView) ViewFinder.findView(rootView, R.id.tvSpecialTitle);
        if (tvSpecialTitle == null) {
            break missingId;
        }

        missingId = R.id.tvWeight;
        TextView tvWeight = (TextView) ViewFinder.findView(rootView, R.id.tvWeight);
        if (tvWeight == null) {
            break missingId;
        }

        // Last check; passing it means all sixteen views were found.
        missingId = R.id.tvWeightTitle;
        TextView tvWeightTitle = (TextView) ViewFinder.findView(rootView, R.id.tvWeightTitle);
        if (tvWeightTitle == null) {
            break missingId;
        }

        // Arguments must match the constructor's parameter order, since all but the root share the
        // TextView type and a swap would still compile.
        return new ActivityEditMoreInfoBinding((ConstraintLayout) rootView, tvAddress, tvAddressTitle,
                tvBirthday, tvBirthdayTitle, tvEducation, tvEducationTitle, tvHigh, tvHighTitle,
                tvMail, tvMailTitle, tvSchooTitle, tvSchool, tvSpecial, tvSpecialTitle, tvWeight,
                tvWeightTitle);
        }
        // Reached only through a break; getResourceName turns the int ID into its full resource
        // name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
