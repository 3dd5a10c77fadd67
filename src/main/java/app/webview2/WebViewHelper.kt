package app.webview2

import android.webkit.WebView
import app.util.ApplicationHolder

/** Starts the WebView engine once on the launch screen so the first web page opens without the engine's start-up delay. */
object WebViewHelper {
    private var started = false

    fun initWebView() {
        if (started) return
        started = true
        WebView(ApplicationHolder.getContext()).destroy()
    }
}
