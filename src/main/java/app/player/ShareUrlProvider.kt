/*
 * Builds the live-share page URL prefix from the web base URL; callers append a live id.
 */
package app.player

import com.synonor.network.module.BaseUrls

/**
 * Description: 分享
 */
object ShareUrlProvider {

    val shareLiveUrl = BaseUrls.getWebBaseUrl() + "shareLive/shareLive.html?liveId="
}
