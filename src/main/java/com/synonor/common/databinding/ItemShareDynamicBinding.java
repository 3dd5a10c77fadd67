/*
 * Binds the share item layout. The inflate overloads build a LinearLayout tree and pass it to
 * bind, which finds the icon and title by ID and stores both, with the root, in final fields. Code
 * holding an already-inflated item view can call bind alone.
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
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName ItemShareDynamicBinding
 */
public final class ItemShareDynamicBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final TextView tvTitle;

	private ItemShareDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivIcon = ivIcon;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent must be non-null when attachToParent is true, since it is added to by hand
		// after inflating unattached.
		View root = inflater.inflate(LayoutIds.item_share_dynamic, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemShareDynamicBinding bind(@NonNull View rootView) {
		int id;
		// On a failed lookup, break skips the return while id still holds that lookup's ID, so the
		// message names it. If iv_icon is absent, tv_title is never searched.
		missingId: {
			id = ResourceId.iv_icon;
			ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
			if (ivIcon == null) {
				break missingId;
			}

			id = ResourceId.tv_title;
			TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemShareDynamicBinding((LinearLayout) rootView, ivIcon, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
