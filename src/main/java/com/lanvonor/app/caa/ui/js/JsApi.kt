/*
 * Exposes a method to page JavaScript that reads a race id from a JSON argument. If the target
 * package is installed, it opens that app's splash activity in a new task and passes the id and a
 * follow-up class name. Otherwise it sends the user to the app market for that package.
 */
package com.lanvonor.app.caa.ui.js

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import app.common.CommonHelper
import app.util.AppUtils
import app.util.JsonUtils
import app.util.DebugLog

class JsApi(private val mContext: Context) {

    /**
     * 目标应用已安装时打开其页面并传入比赛id，否则跳转应用市场
     */
    @JavascriptInterface
    fun goToDownloadSZXD(str: String) {
        val bean = JsonUtils.fromJson(str, JsBean::class.java)
        DebugLog.log("JS参数：$str")

        val SZ_PKG = "com.lanvonor.szxd"

        val PREFIX = "com.lanvonor.szxd.z_new_szxd"


        val SPLASH = ".splash.SplashActivity"


        val WEBVIEW = ".ui.login.webview.WebViewActivity"


        if (AppUtils.isAppInstalled(SZ_PKG)) {

            val intent = Intent(Intent.ACTION_VIEW)

            // Without a new-task flag, starting an activity from a plain Context that is not an
            // Activity fails.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setClassName(SZ_PKG, PREFIX+SPLASH)

            // The value is the text "raceId=" plus the id, so a null bean or id gives
            // "raceId=null".
            intent.putExtra("raceId", "raceId=${bean?.raceId}")
            intent.putExtra("targetClassName", PREFIX+WEBVIEW)
            mContext.startActivity(intent)


        } else {
            CommonHelper.instance.openAppMarket(SZ_PKG)
        }
    }


}
