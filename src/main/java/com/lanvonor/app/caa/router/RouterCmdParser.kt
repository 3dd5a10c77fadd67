/*
 * Singleton that turns URL strings into in-app navigation through a shared DefaultRouterCmdHandle.
 * init must run before the first getInstance, because the lazy initializer reads the lateinit
 * applicationContext and would throw if it were unset. handleUrl chooses web or app mode from the
 * scheme. handleUrlWithMode then either opens a web page or sends the URI to dispatchUri, which
 * picks a handler method by host and passes the actionId query parameter.
 */
package com.lanvonor.app.caa.router

import android.content.Context
import android.net.Uri

class RouterCmdParser private constructor() {
    private val scheme = "caaapp://"
    private val webMode: Int = 1
    private val appMode: Int = 2

    companion object {
        /**
         * Stays null until the first getInstance, and while it is null the routing methods do
         * nothing or return false.
         */
        var cmdHandle: DefaultRouterCmdHandle? = null
        lateinit var applicationContext: Context
        /**
         * Kotlin lazy runs this block once, creating the handler together with the single
         * instance.
         */
        val instanceHolder = lazy {
            cmdHandle = DefaultRouterCmdHandle(applicationContext)
            RouterCmdParser()
        }
        fun getInstance(): RouterCmdParser {
            return instanceHolder.value
        }

        fun init(context: Context) {
            applicationContext = context.applicationContext
        }
    }

    private fun dispatchUri(uri: Uri) {
        if (null == cmdHandle) {
            return
        }
        when (uri?.host) {
            "postDetails" -> {
                val actionId = uri.getQueryParameter("actionId")
                cmdHandle?.openPostDetails(actionId)
            }
            "liveDetails" -> {
                val actionId = uri.getQueryParameter("actionId")
                cmdHandle?.openLiveDetails(actionId)
            }
            "matchDetails" -> {
                val actionId = uri.getQueryParameter("actionId")
                cmdHandle?.openMatchDetails(actionId)
            }
            "trainCourseDetails" -> {
                val actionId = uri.getQueryParameter("actionId")
                cmdHandle?.openCourseDetails(actionId)
            }
            else -> {
            }
        }
    }

    /**
     * Returns false when the string has no scheme or no handler exists, and true otherwise, even
     * if nothing was opened.
     */
    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == null) {
            return false
        }
        // http/https 链接用网页打开，其余按应用内路由处理
        return when (uri.scheme) {
            scheme -> {
                this.handleUrlWithMode(url, appMode)
            }
            "http", "https" -> {
                this.handleUrlWithMode(url, webMode)
            }
            else -> {
                this.handleUrlWithMode(url, appMode)
            }
        }
    }

    fun handleUrlWithMode(url: String, mode: Int): Boolean {
        val uri = Uri.parse(url)
        if (null == cmdHandle) {
            return false
        }
        if (uri.scheme == null) {
            return false
        }
        // The custom scheme is dispatched whatever the mode, so a caaapp URL passed with webMode
        // still opens in the app.
        if (uri.scheme == scheme.removeSuffix("://")) {
            this.dispatchUri(uri)
            return true
        }

        if (mode == appMode) {
            this.dispatchUri(uri)
            return true
        } else if (mode == webMode) {
            cmdHandle?.openWebPage(url)
            return true
        }
        // Reached only for a mode other than 1 or 2, which does nothing but still reports success.
        return true
    }

}
