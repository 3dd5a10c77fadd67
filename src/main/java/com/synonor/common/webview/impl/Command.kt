/*
 * Declares a named command that runs with a parameter map and reports through a callback.
 */
package com.synonor.common.webview.impl

import androidx.annotation.Keep
import app.webview.callback.WebViewCallback

@Keep
interface Command {
    fun execute(params: Map<String, Any?>, callback: WebViewCallback)
    fun commandName(): String
}
