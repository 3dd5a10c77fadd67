/*
 * Binds one navigation tab: a RelativeLayout root holding a container, a Lottie animation as the
 * tab icon, a tab label, a message text and a red-point view. inflate builds the tree and bind
 * resolves the five children by ID in a fixed order. If any is missing, bind throws with the name
 * of the first missing ID.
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

import com.airbnb.lottie.LottieAnimationView;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformNavigationTabLayoutBinding
 */
public final class PlatformNavigationTabLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final LinearLayout ll;

	@NonNull
	public final TextView msgPointTv;

	/**
	 * A plain View, so bind checks only that it exists.
	 */
	@NonNull
	public final View redPoint;

	/**
	 * A LottieAnimationView from the Lottie library; a plain ImageView with this ID would fail the
	 * cast in bind.
	 */
	@NonNull
	public final LottieAnimationView tabIconIv;

	@NonNull
	public final TextView tabTextTv;

	private PlatformNavigationTabLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull LinearLayout ll, @NonNull TextView msgPointTv, @NonNull View redPoint,
			@NonNull LottieAnimationView tabIconIv, @NonNull TextView tabTextTv) {
		this.rootView = rootView;
		this.ll = ll;
		this.msgPointTv = msgPointTv;
		this.redPoint = redPoint;
		this.tabIconIv = tabIconIv;
		this.tabTextTv = tabTextTv;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformNavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformNavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching; with attachToParent true, the parent receives it through
		// addView and must then be non-null.
		View root = inflater.inflate(LayoutIds.platform_navigation_tab_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformNavigationTabLayoutBinding bind(@NonNull View rootView) {
		int id;
		// A break exits with id still set to the failed lookup. For example, with ll and
		// msgPointTv present but redPoint absent, the message names redPoint and the last two
		// views are not searched.
		missingId: {
			id = ResourceId.ll;
			LinearLayout ll = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (ll == null) {
				break missingId;
			}

			id = ResourceId.msgPointTv;
			TextView msgPointTv = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (msgPointTv == null) {
				break missingId;
			}

			id = ResourceId.redPoint;
			View redPoint = ViewFinder.findChildViewById(rootView, id);
			if (redPoint == null) {
				break missingId;
			}

			id = ResourceId.tabIconIv;
			LottieAnimationView tabIconIv = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
			if (tabIconIv == null) {
				break missingId;
			}

			id = ResourceId.tabTextTv;
			TextView tabTextTv = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tabTextTv == null) {
				break missingId;
			}

			return new PlatformNavigationTabLayoutBinding((RelativeLayout) rootView, ll, msgPointTv,
					redPoint, tabIconIv, tabTextTv);
		}
		// The thrown NullPointerException carries the resource name, not the raw int.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
