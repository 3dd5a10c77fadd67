package app.common

import android.content.Context
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.video.bean.MatchListBean

/**
 * Opens a banner's or command's target. Type 4 is a live: jumpUrl is "<liveId>,…". Any other type
 * with an http(s) jumpUrl opens it as a web page titled [pageName]; the rest opens nothing.
 */
object JumpRouter {
	@JvmStatic
	@JvmOverloads
	fun jump(context: Context, type: Int?, jumpUrl: String?, pageName: String? = null) {
		if (type == 4) {
			val liveId = jumpUrl?.substringBefore(",")?.trim()?.toIntOrNull() ?: return
			MatchDetailActivity.start(context, MatchListBean(id = liveId, liveId = liveId))
		} else if (jumpUrl != null && (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://"))) {
			WebViewActivity.start(context, pageName, jumpUrl)
		}
	}
}
