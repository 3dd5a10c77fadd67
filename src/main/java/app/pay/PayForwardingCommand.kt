/*
 * Turns a payment outcome from the web page into a registry notification. execute posts the work
 * to the main looper, where handlePayStatus notifies success or failure to the registered
 * PayListeners and then closes the web view.
 */
package app.pay

import android.os.Handler
import android.os.Looper
import com.synonor.common.webview.impl.Command
import app.webview.callback.WebViewCallback

/**
 * 支付状态转发 Command
 */
class PayForwardingCommand : Command {
    override fun commandName(): String = "szxdPayForwarding"

    override fun execute(parameters: Map<String, Any?>, callback: WebViewCallback) {
        Handler(Looper.getMainLooper()).post {
            handlePayStatus(parameters, callback)
        }
    }

    companion object {
        private fun handlePayStatus(parameters: Map<String, Any?>, callback: WebViewCallback) {
            // A missing or non-Boolean payStatus makes this cast throw on the main thread, before
            // any listener is notified or the web view is closed.
            val payStatus = parameters["payStatus"] as Boolean
            if (payStatus) {
                PayListenerRegistry.notifySuccess()
            } else {
                PayListenerRegistry.notifyFailure()
            }
            callback.finishWebview()
        }
    }
}
