package com.synonor.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/** Web page provider ("/webview/openWebView"): opens a url in the web container. */
interface RouterService : IProvider {
	fun open(activity: Activity?, url: String?, title: String?, canNativeRefresh: Boolean, canGoBack: Boolean, titleFixed: Boolean, saveImgFromClick: Boolean)
}
