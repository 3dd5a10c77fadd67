/*
 * Binds the header-image dialog layout: a RoundFrameLayout root with an image, a title, a
 * description and two RoundTextView buttons, cancel and confirm. The inflate overloads produce the
 * tree and defer to bind. bind resolves the five children in a fixed order, casting each to its
 * declared type, and builds the binding only when all are present. Callers then read the public
 * fields to reach each view.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformHeaderImgDialogBinding
 */
public final class PlatformHeaderImgDialogBinding implements ViewBinding {
	@NonNull
	private final RoundFrameLayout rootView;

	@NonNull
	public final RoundTextView btnCancel;

	@NonNull
	public final RoundTextView btnConfirm;

	/**
	 * Must be a RoundedImageView, not just any ImageView, or the cast in bind fails.
	 */
	@NonNull
	public final RoundedImageView headerImg;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvOrderTitle;

	private PlatformHeaderImgDialogBinding(@NonNull RoundFrameLayout rootView,
			@NonNull RoundTextView btnCancel, @NonNull RoundTextView btnConfirm,
			@NonNull RoundedImageView headerImg, @NonNull TextView tvDesc,
			@NonNull TextView tvOrderTitle) {
		this.rootView = rootView;
		this.btnCancel = btnCancel;
		this.btnConfirm = btnConfirm;
		this.headerImg = headerImg;
		this.tvDesc = tvDesc;
		this.tvOrderTitle = tvOrderTitle;
	}

	@Override
	@NonNull
	public RoundFrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformHeaderImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformHeaderImgDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The false flag keeps inflate from attaching, so the returned view is the layout root
		// that bind expects. Attaching follows only when attachToParent is true, and then the
		// parent must be non-null.
		View root = inflater.inflate(LayoutIds.platform_header_img_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformHeaderImgDialogBinding bind(@NonNull View rootView) {
		int id;
		// Every null result breaks here with id left at that lookup. For example, if both buttons
		// are found but headerImg is not, the message names headerImg and the two text views go
		// unsearched.
		missingId: {
			id = ResourceId.btnCancel;
			RoundTextView btnCancel = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = ResourceId.btnConfirm;
			RoundTextView btnConfirm = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
			if (btnConfirm == null) {
				break missingId;
			}

			id = ResourceId.headerImg;
			RoundedImageView headerImg = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
			if (headerImg == null) {
				break missingId;
			}

			id = ResourceId.tvDesc;
			TextView tvDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = ResourceId.tvOrderTitle;
			TextView tvOrderTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvOrderTitle == null) {
				break missingId;
			}

			return new PlatformHeaderImgDialogBinding((RoundFrameLayout) rootView, btnCancel,
					btnConfirm, headerImg, tvDesc, tvOrderTitle);
		}
		// getResourceName turns the stored int into the resource's full name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
