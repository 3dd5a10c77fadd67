/*
 * Sets up the web view of the web container and bridges its page to native code. Construction
 * applies the shared settings, exposes the object to page scripts as window.webview and, for the
 * first view in the process, opens the connection used to run commands. A page calls
 * takeNativeAction with JSON naming a command; the parsed name and parameters go on the UI thread
 * to the dispatcher with this view, and answers come back through handleCallback into a page
 * function. setProgressCallback installs the page and chrome clients, and release tears everything
 * down.
 */
package com.synonor.webview.webviewprocess.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.util.JsonUtils
import app.web.WebViewConfigurator
import app.web2.CallbackWebViewClient
import app.webview.FileChooserChromeClient
import com.synonor.webview.bean.JsParam
import com.synonor.webview.webviewprocess.WebViewProcessCommandDispatcher
import org.json.JSONObject
import progress.ProgressCallback

/**
 * WebView of the web container: configured settings, page/title/file-chooser events to a [ProgressCallback],
 * and the page's native commands (`window.webview.takeNativeAction('{"name":..,"param":"{..}"}')`) sent to
 * [WebViewProcessCommandDispatcher]; command answers go back to the page's named JS function.
 */
class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Receives only the new vertical scroll offset in pixels, for example to fade a title bar as
     * the page scrolls.
     */
    abstract class OnScrollListener {
        abstract fun onScrollChanged(scrollTop: Int)
    }

    /**
     * Kept so release can clear the callbacks; both stay null until setProgressCallback is called.
     */
    private var pageClient: CallbackWebViewClient? = null
    private var chromeClient: FileChooserChromeClient? = null
    private var scrollListener: OnScrollListener? = null

    init {
        WebViewConfigurator.createConfigurator().configure(this)
        // Page scripts reach this object as window.webview, and on current Android only methods
        // marked @JavascriptInterface are callable from it.
        addJavascriptInterface(this, "webview")
        // The flag lives in the companion object, so only the first BaseWebView created in the
        // process calls initAidlConnection.
        if (!commandsReady) {
            commandsReady = true
            WebViewProcessCommandDispatcher.instance.initAidlConnection()
        }
    }

    fun setProgressCallback(callback: ProgressCallback) {
        // Until this is called the view has no web view client or chrome client of its own, so no
        // page, title or file chooser events reach a callback.
        pageClient = CallbackWebViewClient(callback).also { setWebViewClient(it) }
        chromeClient = FileChooserChromeClient(callback).also { webChromeClient = it }
    }

    /**
     * Hands the picked file's uri to the chrome client that holds the pending chooser request;
     * before setProgressCallback it is dropped.
     */
    fun onFileChooserResult(uri: Uri?) {
        chromeClient?.deliverResult(uri)
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(t)
    }

    @JavascriptInterface
    fun takeNativeAction(jsParam: String?) {
        val param = jsParam?.let { JsonUtils.fromJson(it, JsParam::class.java) } ?: return
        // Methods called from page script run on a background thread, so the dispatch is posted to
        // the UI thread that owns this view.
        post { WebViewProcessCommandDispatcher.instance.executeCommand(param.name, param.param, this) }
    }

    fun handleCallback(callbackName: String, response: String) {
        if (callbackName.isNotEmpty()) {
            // JSONObject.quote escapes the response into a JavaScript string literal, so a
            // response {"a":1} runs as cb("{\"a\":1}") and quotes or newlines cannot break the
            // script.
            post { evaluateJavascript("javascript:$callbackName(${JSONObject.quote(response)})", null) }
        }
    }

    fun finish() {
        var ctx = context
        // Unwraps wrappers such as a theme wrapper until an Activity is reached; if none is found
        // nothing is finished.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        (ctx as? Activity)?.finish()
    }

    /**
     * Drops the client callbacks and the window.webview bridge before stopping and destroying the
     * view; the view cannot be used after this.
     */
    fun release() {
        pageClient?.clearCallback()
        chromeClient?.detach()
        removeJavascriptInterface("webview")
        stopLoading()
        destroy()
    }

    companion object {
        /**
         * Shared by all instances in the process and never set back to false, so the connection is
         * opened at most once per process.
         */
        private var commandsReady = false
    }
}
