/*
 * Holds the pull-to-refresh layout and the web view of the web page fragment layout, whose root
 * must be a FrameLayout. inflate builds the layout, adds it to the parent only when asked and
 * calls bind. bind looks up both views, passes them with the cast root to the constructor, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.synonor.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synonor.webview.webviewprocess.base.BaseWebView;

import views.ViewFinder;

/** Binding for fragment_web_view: the web page inside a pull-to-refresh layout. */
public final class FragmentWebViewBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final SmartRefreshLayout swipeRefreshLayout;

	@NonNull
	public final BaseWebView webView;

	/**
	 * The constructor does no lookups; bind has already checked both views before it is called.
	 */
	private FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout swipeRefreshLayout,
			@NonNull BaseWebView webView) {
		this.rootView = rootView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.webView = webView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The inflater is never asked to attach, so the value passed on to bind is the fragment's
		// own root; a null parent with attachToParent true throws at addView.
		View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentWebViewBinding bind(@NonNull View rootView) {
		int id;
		// Leaving the labelled block with break is the only path to the throw below; a successful
		// lookup of both views returns from inside it.
		missingId: {
			// id is set before each lookup so that after a break it holds exactly the id that was
			// not found.
			id = R.id.swipeRefreshLayout;
			SmartRefreshLayout swipeRefreshLayout = ViewFinder.findView(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}
			id = R.id.webView;
			BaseWebView webView = ViewFinder.findView(rootView, id);
			if (webView == null) {
				break missingId;
			}
			// The cast throws ClassCastException if the layout's root is not a FrameLayout.
			return new FragmentWebViewBinding((FrameLayout) rootView, swipeRefreshLayout, webView);
		}
		// Reached only through a break, so id is the swipeRefreshLayout id if that view was absent
		// and the webView id otherwise.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
