/*
 * Wraps an inflated bottom-dialog layout in an object that holds its root and five child views as
 * final fields, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves every child by ID and then calls the private
 * constructor. Code that already holds an inflated view can call bind directly. The fields are set
 * once and never change, so each binding stays tied to the one view tree it was built from.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName IosBottomDialogBinding
 */
public final class IosBottomDialogBinding implements ViewBinding {
	/**
	 * Kept private and reached only through getRoot, which returns it typed as RelativeLayout.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView bottomDialogCancelTv;

	@NonNull
	public final LinearLayout bottomDialogLl;

	@NonNull
	public final View bottomDialogTitleLine;

	@NonNull
	public final TextView bottomDialogTitleTv;

	@NonNull
	public final LinearLayout optionsLl;

	private IosBottomDialogBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView bottomDialogCancelTv, @NonNull LinearLayout bottomDialogLl,
			@NonNull View bottomDialogTitleLine, @NonNull TextView bottomDialogTitleTv,
			@NonNull LinearLayout optionsLl) {
		this.rootView = rootView;
		this.bottomDialogCancelTv = bottomDialogCancelTv;
		this.bottomDialogLl = bottomDialogLl;
		this.bottomDialogTitleLine = bottomDialogTitleLine;
		this.bottomDialogTitleTv = bottomDialogTitleTv;
		this.optionsLl = optionsLl;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static IosBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IosBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false means the parent only supplies layout parameters here. Attaching is done
		// separately below, so an attachToParent of true needs a non-null parent or addView fails
		// on null.
		View root = inflater.inflate(LayoutIds.ios_bottom_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IosBottomDialogBinding bind(@NonNull View rootView) {
		int id;
		// Each break leaves id at the ID just tried, so the exception names the first view not
		// found. For example, if the cancel text is found but bottom_dialog_ll is not, the message
		// names bottom_dialog_ll.
		missingId: {
			id = ResourceId.bottom_dialog_cancel_tv;
			TextView bottomDialogCancelTv = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (bottomDialogCancelTv == null) {
				break missingId;
			}

			id = ResourceId.bottom_dialog_ll;
			LinearLayout bottomDialogLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (bottomDialogLl == null) {
				break missingId;
			}

			id = ResourceId.bottom_dialog_title_line;
			View bottomDialogTitleLine = ViewFinder.findChildViewById(rootView, id);
			if (bottomDialogTitleLine == null) {
				break missingId;
			}

			id = ResourceId.bottom_dialog_title_tv;
			TextView bottomDialogTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (bottomDialogTitleTv == null) {
				break missingId;
			}

			id = ResourceId.options_ll;
			LinearLayout optionsLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (optionsLl == null) {
				break missingId;
			}

			// The root cast happens only after all five children are found, so a root of another
			// type throws ClassCastException here rather than the missing-view exception.
			return new IosBottomDialogBinding((RelativeLayout) rootView, bottomDialogCancelTv,
					bottomDialogLl, bottomDialogTitleLine, bottomDialogTitleTv, optionsLl);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
