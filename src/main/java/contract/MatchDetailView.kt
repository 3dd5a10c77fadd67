/*
 * Callbacks through which a presenter hands the live detail page its point records, online and
 * support counts, two kinds of live video list, and the result of a support request.
 */
package contract

import app.base.view.BaseView
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean
import com.synonor.video.bean.ListLiveVideoBean

/** The live detail page as its presenter (LiveMatchDetailPresenter) sees it. */
interface MatchDetailView : BaseView {
    fun showPointLives(pointLives: List<RecordDetailBean>)
    fun showOnlineAndSupportNumber(bean: OnlineAndSupportNumberBean)
    fun showLiveVideos(bean: ListLiveVideoBean)
    fun showLiveVideoPage(bean: ListLiveVideoBean)
    fun onSupportSuccess()
}
