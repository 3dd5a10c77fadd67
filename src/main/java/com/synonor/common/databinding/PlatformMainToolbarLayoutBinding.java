/*
 * Binds the main toolbar layout, whose ConstraintLayout root also serves as the toolbar. bind
 * finds the back image, the right image, the left container and three text children by ID, and
 * takes defaultToolbar from the root itself. The inflate overloads build the tree unattached and
 * hand it to bind. Any missing child aborts with an exception naming it. Both getRoot and
 * defaultToolbar then return the same view.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformMainToolbarLayoutBinding
 */
public final class PlatformMainToolbarLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView btBack;

	/**
	 * Not a child lookup: bind assigns the root view here, so this is identical to what getRoot
	 * returns.
	 */
	@NonNull
	public final ConstraintLayout defaultToolbar;

	@NonNull
	public final ImageView ivRightBt;

	@NonNull
	public final LinearLayout llLeft;

	@NonNull
	public final TextView tvLeftText;

	@NonNull
	public final TextView tvRightText;

	@NonNull
	public final TextView tvToolbarTitle;

	private PlatformMainToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView btBack, @NonNull ConstraintLayout defaultToolbar,
			@NonNull ImageView ivRightBt, @NonNull LinearLayout llLeft,
			@NonNull TextView tvLeftText, @NonNull TextView tvRightText,
			@NonNull TextView tvToolbarTitle) {
		this.rootView = rootView;
		this.btBack = btBack;
		this.defaultToolbar = defaultToolbar;
		this.ivRightBt = ivRightBt;
		this.llLeft = llLeft;
		this.tvLeftText = tvLeftText;
		this.tvRightText = tvRightText;
		this.tvToolbarTitle = tvToolbarTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is left to the explicit addView, which needs a non-null parent when
		// attachToParent is true.
		View root = inflater.inflate(LayoutIds.platform_main_toolbar_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformMainToolbarLayoutBinding bind(@NonNull View rootView) {
		int id;
		// On a null lookup, break carries id out unchanged. For example, if btBack and ivRightBt
		// exist but llLeft does not, the message names llLeft and no text views are searched.
		missingId: {
			id = ResourceId.btBack;
			ImageView btBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
			if (btBack == null) {
				break missingId;
			}

			// Needs no null check because it is the root itself. A root that is not a
			// ConstraintLayout throws ClassCastException here, after btBack has been found.
			ConstraintLayout defaultToolbar = (ConstraintLayout) rootView;

			id = ResourceId.ivRightBt;
			ImageView ivRightBt = (ImageView) ViewFinder.findChildViewById(rootView, id);
			if (ivRightBt == null) {
				break missingId;
			}

			id = ResourceId.llLeft;
			LinearLayout llLeft = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (llLeft == null) {
				break missingId;
			}

			id = ResourceId.tvLeftText;
			TextView tvLeftText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvLeftText == null) {
				break missingId;
			}

			id = ResourceId.tvRightText;
			TextView tvRightText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvRightText == null) {
				break missingId;
			}

			id = ResourceId.tvToolbarTitle;
			TextView tvToolbarTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvToolbarTitle == null) {
				break missingId;
			}

			// The root is cast again here; the result is the same object as defaultToolbar.
			return new PlatformMainToolbarLayoutBinding((ConstraintLayout) rootView, btBack,
					defaultToolbar, ivRightBt, llLeft, tvLeftText, tvRightText, tvToolbarTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
