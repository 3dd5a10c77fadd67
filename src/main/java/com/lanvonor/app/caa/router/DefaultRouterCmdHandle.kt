/*
 * Targets of the router commands, each opening one screen for an action id. Post and course ids
 * are decoded with UrlCodec and then read with toIntOrNull, so a non-numeric id arrives as null.
 * Match details open a WebView page built from H5Urls.
 */
package com.lanvonor.app.caa.router

import android.content.Context
import codec.UrlCodec
import app.common.H5Urls
import app.common.JumpRouter
import app.account.AgreementConfig
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.training.CourseDetailActivity
import com.lanvonor.app.caa.ui.webview.WebViewActivity

class DefaultRouterCmdHandle constructor(val context: Context?) {

    public fun openLiveDetails(actionId: String?) {
        context?.let {
            // Skipped when context is null, and the id is sent as "<id>,-", so "7" becomes "7,-".
            JumpRouter.jump(it, 4, "$actionId,-")
        }
    }

    fun openMatchDetails(actionId: String?) {
        // The race id and the current user id are appended as query parameters, for example
        // actionId "12" gives "...&raceId=12&userId=...".
        WebViewActivity.start(context, "赛事详情",
                "${H5Urls.eventDetailsUrl}&raceId=${actionId}&userId=${AgreementConfig.getUserId()}")
    }

    fun openWebPage(webUrl: String?) {
        WebViewActivity.start(context, web_url = webUrl)
    }

    fun openPostDetails(actionId: String?) {
        // A decoded "12" becomes 12, while a decoded "abc" or a null actionId becomes null.
        var postId = actionId?.let { UrlCodec.decode(it) }
        ImageTextArticleDetailActivity.launch(context, postId?.toIntOrNull())
    }

    fun openCourseDetails(actionId: String?) {
        var actionId = actionId?.let { UrlCodec.decode(it) }
        CourseDetailActivity.start(context, actionId?.toIntOrNull())
    }

}
