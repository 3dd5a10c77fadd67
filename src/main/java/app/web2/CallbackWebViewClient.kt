/*
 * Routes WebView navigation and page events. http and https links load inside the WebView, while
 * any other scheme is handed to an external activity. Page start, page finish and error events go
 * to a ProgressCallback until clearCallback drops it.
 */
package app.web2

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.ApplicationHolder
import app.util.ToastUtils
import progress.ProgressCallback

class CallbackWebViewClient(webViewCallBack: ProgressCallback) : WebViewClient() {
    /**
     * Nullable so clearCallback can detach it; after that, each event method does nothing.
     */
    private var callback: ProgressCallback? = webViewCallBack

    fun clearCallback() {
        callback = null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning false keeps the load in this WebView; a tel: link, for example, falls through
        // to the external intent.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false
        }
        ApplicationHolder.getContext()?.also { context ->
            val intent = Intent(android.content.Intent.ACTION_VIEW, request.url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                ToastUtils.show("没有找到相关的应用")
            }
        }
        // Returns true even when there is no context or no app handles the link, so the WebView
        // never loads a non-http URL itself.
        return true
    }

    override fun onPageStarted(webView: WebView?, url: String, bitmap: Bitmap?) {
        callback?.onStart2(url)
    }

    override fun onPageFinished(webView: WebView?, url: String) {
        callback?.onPause2(url)
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        callback?.onError()
    }
}
