/*
 * Starts the web container activity for router calls, packing the url, title and four switches
 * into intent extras. init stores a context to fall back on, and open prefers the activity passed
 * in, using the stored context only when the activity is null.
 */
package com.synonor.webview.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.router.RouterService
import com.synonor.webview.activity.WebViewActivity

/** "/webview/openWebView": starts the web container with the page's url, title and switches. */
@Route(path = "/webview/openWebView")
class WebViewRouterService : RouterService {
	/**
	 * Stays null until init runs; with no activity and no init, open does nothing.
	 */
	private var context: Context? = null

	override fun init(context: Context?) {
		this.context = context
	}

	override fun open(activity: Activity?, url: String?, title: String?, canNativeRefresh: Boolean, canGoBack: Boolean, titleFixed: Boolean, saveImgFromClick: Boolean) {
		// Returns quietly when neither an activity nor an init context is available.
		val ctx = activity ?: context ?: return
		val intent = Intent(ctx, WebViewActivity::class.java)
			.putExtra("url", url).putExtra("title", title)
			.putExtra("can_native_refresh", canNativeRefresh).putExtra("can_go_back", canGoBack)
			.putExtra("title_fixed", titleFixed).putExtra("save_img_from_click", saveImgFromClick)
		// Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
		// not an Activity, which is the case whenever the stored context is used.
		if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		ctx.startActivity(intent)
	}
}
