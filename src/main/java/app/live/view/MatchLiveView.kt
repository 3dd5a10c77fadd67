/*
 * A view contract that extends BaseView with callbacks for online and support counts, two live
 * video lists, records, an empty state and the end of a refresh.
 */
package app.live.view

import app.base.view.BaseView
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean
import com.synonor.video.bean.ListLiveVideoBean

interface MatchLiveView : BaseView {

    fun showOnlineAndSupportNumber(onlineAndSupportNumberBean: OnlineAndSupportNumberBean)

    fun showLiveVideoMore(liveVideoVideo: ListLiveVideoBean)

    fun finishRefresh()

    fun showLiveVideos(liveVideo: ListLiveVideoBean)

    fun showRecords(records: List<RecordDetailBean>)

    fun showEmpty()

}
