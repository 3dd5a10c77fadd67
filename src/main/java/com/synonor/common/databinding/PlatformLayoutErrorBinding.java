/*
 * Binds the error layout, exposing its ConstraintLayout root, an error image, an error text and a
 * reload RoundTextView. bind checks the three children one at a time, each throwing with its own
 * ID's name when absent. The binding is built only after all three are found.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformLayoutErrorBinding
 */
public final class PlatformLayoutErrorBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The same object as rootView: bind sets both from one cast of the root, so cl is not a
	 * separate child.
	 */
	@NonNull
	public final ConstraintLayout cl;

	@NonNull
	public final ImageView errorImg;

	@NonNull
	public final RoundTextView errorReloadText;

	@NonNull
	public final TextView errorText;

	private PlatformLayoutErrorBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout cl, @NonNull ImageView errorImg,
			@NonNull RoundTextView errorReloadText, @NonNull TextView errorText) {
		this.rootView = rootView;
		this.cl = cl;
		this.errorImg = errorImg;
		this.errorReloadText = errorReloadText;
		this.errorText = errorText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; an attachToParent of true adds it to the parent, which must then be
		// non-null.
		View root = inflater.inflate(LayoutIds.platform_layout_error, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformLayoutErrorBinding bind(@NonNull View rootView) {
		// Casting first means a root that is not a ConstraintLayout throws ClassCastException
		// before any child lookup.
		ConstraintLayout cl = (ConstraintLayout) rootView;

		// Each check names its own ID directly in the message instead of tracking a shared id
		// variable. The order of the three checks therefore decides which missing view is reported
		// when several are absent.
		ImageView errorImg = (ImageView) ViewFinder.findChildViewById(rootView, ResourceId.errorImg);
		if (errorImg == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(rootView.getResources().getResourceName(ResourceId.errorImg)));
		}

		RoundTextView errorReloadText = (RoundTextView) ViewFinder.findChildViewById(rootView,
				ResourceId.errorReloadText);
		if (errorReloadText == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(rootView.getResources().getResourceName(ResourceId.errorReloadText)));
		}

		TextView errorText = (TextView) ViewFinder.findChildViewById(rootView, ResourceId.errorText);
		if (errorText == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(rootView.getResources().getResourceName(ResourceId.errorText)));
		}

		return new PlatformLayoutErrorBinding((ConstraintLayout) rootView, cl, errorImg,
				errorReloadText, errorText);
	}
}
