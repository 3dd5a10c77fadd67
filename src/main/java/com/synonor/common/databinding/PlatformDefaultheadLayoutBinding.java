/*
 * Binds the default header layout: a RelativeLayout root holding a Toolbar, left and right texts,
 * a right image button, a title text and a line view. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, then call bind. bind fetches the six
 * children by ID in order and throws, naming the first one it cannot find. Once built, the
 * binding's fields never change.
 */
package com.synonor.common.databinding;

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

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformDefaultheadLayoutBinding
 */
public final class PlatformDefaultheadLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Typed as the appcompat Toolbar, so a view with this ID of another class makes bind throw
	 * ClassCastException instead of the missing-view exception.
	 */
	@NonNull
	public final Toolbar defaultToolbar;

	@NonNull
	public final ImageView ivRightBt;

	@NonNull
	public final TextView tvLeftText;

	@NonNull
	public final TextView tvRightText;

	@NonNull
	public final TextView tvToolbarTitle;

	/**
	 * A plain View, so only its presence is checked, not its type.
	 */
	@NonNull
	public final View viewLine;

	private PlatformDefaultheadLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull Toolbar defaultToolbar, @NonNull ImageView ivRightBt,
			@NonNull TextView tvLeftText, @NonNull TextView tvRightText,
			@NonNull TextView tvToolbarTitle, @NonNull View viewLine) {
		this.rootView = rootView;
		this.defaultToolbar = defaultToolbar;
		this.ivRightBt = ivRightBt;
		this.tvLeftText = tvLeftText;
		this.tvRightText = tvRightText;
		this.tvToolbarTitle = tvToolbarTitle;
		this.viewLine = viewLine;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformDefaultheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformDefaultheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false makes the call return the layout's own root rather
		// than the parent, which is what bind needs. The manual addView then attaches it when
		// asked, which needs a non-null parent.
		View root = inflater.inflate(LayoutIds.platform_defaulthead_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformDefaultheadLayoutBinding bind(@NonNull View rootView) {
		int id;
		// A break leaves id set to the failing lookup. For example, a missing tvRightText gives a
		// message with that resource's name, and tvToolbarTitle and viewLine are never looked up.
		missingId: {
			id = ResourceId.defaultToolbar;
			Toolbar defaultToolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
			if (defaultToolbar == null) {
				break missingId;
			}

			id = ResourceId.ivRightBt;
			ImageView ivRightBt = (ImageView) ViewFinder.findChildViewById(rootView, id);
			if (ivRightBt == null) {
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

			id = ResourceId.viewLine;
			View viewLine = ViewFinder.findChildViewById(rootView, id);
			if (viewLine == null) {
				break missingId;
			}

			return new PlatformDefaultheadLayoutBinding((RelativeLayout) rootView, defaultToolbar,
					ivRightBt, tvLeftText, tvRightText, tvToolbarTitle, viewLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
