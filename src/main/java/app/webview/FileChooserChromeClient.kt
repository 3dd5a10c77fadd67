/*
 * Bridges a WebView's file chooser and page events to a ProgressCallback. When the page opens a
 * chooser, the callback is stored and a chooser mode is reported. The host later returns the
 * chosen file through deliverResult. Page titles are forwarded too, and detach stops forwarding to
 * the progress callback.
 */
package app.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import progress.ProgressCallback

class FileChooserChromeClient(webViewCallBack: ProgressCallback) : WebChromeClient(){
    private var callback: ProgressCallback?=webViewCallBack
    private var fileCallback: ValueCallback<Array<Uri>>? = null


    //传递照相或者相册的url结果至WebView
    fun deliverResult(uri: Uri?) {
        if (uri != null) {
            // A picked uri is delivered as a one-element array and fileCallback is kept. A null
            // uri cancels the pending chooser and then clears it, so later calls do nothing.
            fileCallback?.onReceiveValue(arrayOf(uri))
        } else {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    fun detach() {
        callback = null
    }
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Chooser mode for the callback: 3 when image and video types are both accepted,
        // 2 when video but no image type is accepted, 1 otherwise
        val type = when {
            fileChooserParams == null || fileChooserParams.acceptTypes == null -> {
                1
            }

            else -> {
                val mAcceptTypes = fileChooserParams.acceptTypes
                val image = mAcceptTypes.find { "image/*" == it }
                val video = mAcceptTypes.find { "video/*" == it }
                when {
                    image != null && video != null -> {
                        3
                    }

                    video != null -> {
                        2
                    }

                    else -> {
                        1
                    }
                }
            }
        }
        fileCallback = filePathCallback
        callback?.onProgress(0,type)
        // Returning true tells the WebView that the app handles the chooser, so deliverResult must
        // eventually answer filePathCallback.
        return true
    }

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        Tracker.onProgressChanged(this, webView, newProgress)
        super.onProgressChanged(webView, newProgress)

    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onReceivedTitle(webView: WebView?, s: String?) {
        // The title reaches onSuccess only while not detached and when it is non-null.
        if (callback != null && s != null) {
            callback!!.onSuccess(s)
        }
    }
}
