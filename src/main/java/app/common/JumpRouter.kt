package app.common

import android.content.Context
import androidx.core.os.bundleOf
import app.util.ActivityNavigator
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.video.bean.MatchListBean

/**
 * Opens a banner's or command's target. Type 4 is a live: jumpUrl is "<liveId>,…". Any other type
 * with an http(s) jumpUrl opens it as a web page titled [pageName]; the rest opens nothing.
 */
object JumpRouter {
	private const val MATCH_DETAIL = "com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity"

	@JvmStatic
	@JvmOverloads
	fun jump(context: Context, type: Int?, jumpUrl: String?, pageName: String? = null) {
		if (type == 4) {
			val liveId = jumpUrl?.substringBefore(",")?.trim()?.toIntOrNull() ?: return
			// As MatchDetailActivity.start does, found by name so this works once that screen is in.
			val screen = try {
				Class.forName(MATCH_DETAIL)
			} catch (e: ClassNotFoundException) {
				return
			}
			val bean = MatchListBean(id = liveId, liveId = liveId)
			ActivityNavigator.startWithBundle(bundleOf("live_matches_detail_bean_key" to bean), context, screen)
		} else if (jumpUrl != null && (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://"))) {
			WebViewActivity.start(context, pageName, jumpUrl)
		}
	}
}
