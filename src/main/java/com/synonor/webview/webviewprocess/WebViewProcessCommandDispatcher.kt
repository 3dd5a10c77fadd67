/*
 * Routes commands coming from a BaseWebView in the web view process. Commands found through
 * ServiceLoader live in a static map keyed by commandName and run locally. Any other path is sent
 * over the AIDL interface received by binding ProcessCommandService. initAidlConnection must run
 * first; otherwise the map is empty and the interface null, and commands are dropped with no
 * reply. Both routes give a callback that can finish the page, reload or load a URL, or deliver a
 * named result to the page.
 */
package com.synonor.webview.webviewprocess

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.annotation.Keep
import app.util.ApplicationHolder
import app.webview.callback.IWebviewToModuleInterface
import app.webview.callback.WebViewCallback
import com.bytedance.applog.tracker.Tracker
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.synonor.common.webview.impl.Command
import com.synonor.webview.service.ProcessCommandService
import com.synonor.webview.webviewprocess.base.BaseWebView
import java.util.ServiceLoader
import kotlin.collections.HashMap
import kotlin.collections.LinkedHashMap

/**
 * @类描述 处理WebView命令的服务，注意：Webview与业务分割在不同进程，待命令相关工作在本服务中处理
 */
@Keep
class WebViewProcessCommandDispatcher : ServiceConnection {
    companion object {
        /**
         * Shared by all instances; only one command is kept per name, the first one registered.
         */
        private val mCommands = HashMap<String, Command>()

        val instance: WebViewProcessCommandDispatcher by lazy { WebViewProcessCommandDispatcher() }

        /**
         * A null url reloads the current page, but an empty string is passed on to be loaded as a
         * URL.
         */
        @JvmStatic
        private fun loadUrlOrReload(url: String?, baseWebView: BaseWebView) {
            if (url != null) {
                Tracker.loadUrl(baseWebView, url)
            } else {
                baseWebView.reload()
            }

        }
    }

    /**
     * Null before the first connection and after a disconnect; remote commands are silently
     * skipped while it is null.
     */
    private var iWebviewToModuleInterface: IWebviewToModuleInterface? = null

    fun executeCommand(path: String?, paramsJson: String?, baseWebView: BaseWebView) {
        // A local command wins over the remote module when both handle the same path.
        if (mCommands.containsKey(path)) {
            val iCommandService = mCommands[path]
            if (iCommandService != null) {
                // Null or empty JSON gives an empty map, and JSON that is not an object, such as
                // "[1]", also becomes empty through as?. Gson parses numbers into such a map as
                // Double, so {"n":1} gives n = 1.0.
                @Suppress("UNCHECKED_CAST")
                val params: Map<String, Any> = if (paramsJson == null || paramsJson.isEmpty())
                    LinkedHashMap()
                else try {
                    Gson().fromJson(
                        paramsJson,
                        Map::class.java
                    ) as? Map<String, Any> ?: LinkedHashMap()
                } catch (e: JsonParseException) {
                    // Malformed JSON drops the command, and the page never gets a callback.
                    return
                }
                iCommandService.execute(params, object : WebViewCallback.Base() {
                    override fun finishWebview() {
                        baseWebView.finish()
                    }

                    override fun onResult(callbackname: String, response: String) {
                        baseWebView.handleCallback(callbackname, response)
                    }

                    override fun refreshWebview(url: String) {
                        // Unlike the remote branch, an empty URL here reloads the page.
                        if (url.isNotEmpty()) {
                            Tracker.loadUrl(baseWebView, url)
                        } else {
                            baseWebView.reload()
                        }
                    }
                })
            }
        } else {
            // The raw JSON string goes across unparsed, so the receiving side does the parsing.
            iWebviewToModuleInterface?.handleWebCommand(path, paramsJson, object : WebViewCallback.Base() {
                override fun finishWebview() {
                    baseWebView.finish()
                }

                override fun onResult(callbackname: String, response: String) {
                    baseWebView.handleCallback(callbackname, response)
                }

                // The reload is posted to the Activity's UI thread; if the view's context is not
                // an Activity, the request is ignored.
                override fun refreshWebview(url: String?) {
                    if (baseWebView.context is Activity) {
                        (baseWebView.context as Activity).runOnUiThread { loadUrlOrReload(url, baseWebView) }
                    }
                }
            })
        }
    }

    fun initAidlConnection() {
        //主模块接口
        val intent = Intent(ApplicationHolder.getContext(), ProcessCommandService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; the interface arrives later in
        // onServiceConnected.
        ApplicationHolder.getContext().bindService(intent, this, Context.BIND_AUTO_CREATE)

        //组件命令
        for (commandService in ServiceLoader.load(
            Command::class.java,
            WebViewProcessCommandDispatcher::class.java.classLoader
        ).toList()
        ) {
            // Because existing names are skipped, calling this again on reconnect never replaces a
            // registered command.
            if (!mCommands.containsKey(commandService.commandName())) {
                mCommands[commandService.commandName()] = commandService
            }
        }
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // Wraps the binder in an AIDL proxy, or returns the local object when in the same process.
        iWebviewToModuleInterface = IWebviewToModuleInterface.Stub.asInterface(iBinder)
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        iWebviewToModuleInterface = null
        // Binds again right away, so commands keep reaching the module after the service process
        // dies.
        initAidlConnection()
    }

}
