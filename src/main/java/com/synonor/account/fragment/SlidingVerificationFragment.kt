/*
 * Hosts a JavaScript-enabled WebView that loads the machine-check route under the web base URL and
 * passes the page's verification result back to native code. The page calls getNcData on the
 * bridge registered as "js" with a JSON string. The bridge parses that string with Gson into a
 * VerificationResultBean and hands it to resultCallback on the UI thread. Owners set
 * resultCallback and can call reloadWebView to get a fresh check once they have used a result.
 */
package com.synonor.account.fragment

import res.LayoutIds
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import app.base.fragment.BaseFragment
import com.bytedance.applog.tracker.Tracker
import com.google.gson.Gson
import com.synonor.account.bean.VerificationResultBean
import com.synonor.account.databinding.FragmentSlidingVerificationBinding
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.module.BaseUrls

class SlidingVerificationFragment : BaseFragment() {

    private val mBinding by FragmentBindingDelegate(FragmentSlidingVerificationBinding::class.java)

    private var verificationBridge: VerificationBridge? = null
    /**
     * Invoked on the UI thread once for each result the page posts; while it is null, results are
     * parsed and then dropped.
     */
    var resultCallback: ((VerificationResultBean) -> Unit)? = null

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return LayoutIds.fragmentSlidingVerification
    }

    override fun initView(view: View) {
        super.initView(view)
        // The check page needs JavaScript and DOM storage to run and to reach the bridge; wide
        // viewport with overview mode fits the page to the view width.
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        verificationBridge = VerificationBridge()
        // The page reaches the bridge as window.js, and only methods annotated with
        // @JavascriptInterface are exposed to it.
        mBinding.webView.addJavascriptInterface(verificationBridge!!, "js")
        mBinding.webView.webViewClient = SlidingVerificationWebViewClient()
        Tracker.loadUrl(mBinding.webView, BaseUrls.getWebBaseUrl() + "#/machineCheck")
        // Keep the parent from intercepting the slider drag inside the page.
        mBinding.webView.setOnTouchListener { _, _ ->
            mBinding.webView.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false means the listener does not consume the event, so the WebView still
            // receives every touch itself.
            false
        }
    }

    /**
     * Reloading gives the user a new check, so a fresh token is produced for the next request.
     */
    fun reloadWebView() {
        mBinding.webView.reload()
    }

    inner class VerificationBridge() {
        var result: VerificationResultBean? = null

        @JavascriptInterface
        fun getNcData(string: String) {
            // WebView calls interface methods on a background thread, which is why the callback is
            // posted with runOnUiThread; if the fragment has no activity, the callback is skipped.
            result = Gson().fromJson(string, VerificationResultBean::class.java)
            activity?.runOnUiThread {
                resultCallback?.invoke(result!!)
            }
        }
    }

}
