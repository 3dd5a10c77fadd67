/*
 * Binds the container layout, whose RelativeLayout root holds a ViewPager2, a navigation row and
 * an add area, plus two plain View lines. inflate builds the tree and passes it to bind. bind
 * looks up the six children in a fixed order and builds the binding only when every one is found;
 * otherwise it throws with the name of the first missing ID. Callers then use mViewPager,
 * navigationLl and the other public fields directly for as long as they hold the binding.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformContainerLayoutBinding
 */
public final class PlatformContainerLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout addRl;

	@NonNull
	public final LinearLayout addViewLl;

	/**
	 * Held as a plain View, so any view class with this ID satisfies bind; the same holds for
	 * emptyLine.
	 */
	@NonNull
	public final View commonHorizontalLine;

	@NonNull
	public final View emptyLine;

	@NonNull
	public final ViewPager2 mViewPager;

	@NonNull
	public final LinearLayout navigationLl;

	private PlatformContainerLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout addRl, @NonNull LinearLayout addViewLl,
			@NonNull View commonHorizontalLine, @NonNull View emptyLine,
			@NonNull ViewPager2 mViewPager, @NonNull LinearLayout navigationLl) {
		this.rootView = rootView;
		this.addRl = addRl;
		this.addViewLl = addViewLl;
		this.commonHorizontalLine = commonHorizontalLine;
		this.emptyLine = emptyLine;
		this.mViewPager = mViewPager;
		this.navigationLl = navigationLl;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent, if given, only informs the layout parameters here, and attaching waits for
		// the explicit addView. An attachToParent of true with a null parent therefore fails on
		// addView.
		View root = inflater.inflate(LayoutIds.platform_container_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformContainerLayoutBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in the order listed and stop at the first null. For example, with addRl and
		// addViewLl present but commonHorizontalLine absent, id holds
		// ResourceId.commonHorizontalLine at the break and the remaining three views are not
		// searched.
		missingId: {
			id = ResourceId.addRl;
			RelativeLayout addRl = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
			if (addRl == null) {
				break missingId;
			}

			id = ResourceId.addViewLl;
			LinearLayout addViewLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (addViewLl == null) {
				break missingId;
			}

			id = ResourceId.commonHorizontalLine;
			View commonHorizontalLine = ViewFinder.findChildViewById(rootView, id);
			if (commonHorizontalLine == null) {
				break missingId;
			}

			id = ResourceId.emptyLine;
			View emptyLine = ViewFinder.findChildViewById(rootView, id);
			if (emptyLine == null) {
				break missingId;
			}

			id = ResourceId.mViewPager;
			ViewPager2 mViewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
			if (mViewPager == null) {
				break missingId;
			}

			id = ResourceId.navigationLl;
			LinearLayout navigationLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (navigationLl == null) {
				break missingId;
			}

			return new PlatformContainerLayoutBinding((RelativeLayout) rootView, addRl, addViewLl,
					commonHorizontalLine, emptyLine, mViewPager, navigationLl);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
