/*
 * Binds a one-image layout whose ConstraintLayout root is exposed twice, through getRoot and as
 * the public root field. bind finds only the image by ID; nothing else is searched.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformDefaultImgBinding
 */
public final class PlatformDefaultImgBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView image;

	/**
	 * The same object as rootView, set from the one cast in bind, so changes through either
	 * reference affect the same view.
	 */
	@NonNull
	public final ConstraintLayout root;

	private PlatformDefaultImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
			@NonNull ConstraintLayout root) {
		this.rootView = rootView;
		this.image = image;
		this.root = root;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformDefaultImgBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformDefaultImgBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A null parent with attachToParent true fails at addView.
		View root = inflater.inflate(LayoutIds.platform_default_img, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformDefaultImgBinding bind(@NonNull View rootView) {
		// A missing image throws at once, naming ResourceId.image, so the root cast below is
		// reached only after the image is found.
		ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, ResourceId.image);
		if (image == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(rootView.getResources().getResourceName(ResourceId.image)));
		}

		// The root layout itself serves as the "root" view.
		ConstraintLayout root = (ConstraintLayout) rootView;

		return new PlatformDefaultImgBinding(root, image, root);
	}
}
