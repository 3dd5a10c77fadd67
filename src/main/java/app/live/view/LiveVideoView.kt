/*
 * A view contract that adds two results to BaseView's loading and lifecycle calls: condition data
 * and a live video list.
 */
package app.live.view

import app.base.view.BaseView
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.base.model.ConditionBean
import com.synonor.video.bean.ListLiveVideoBean

interface LiveVideoView : BaseView {

    fun showCondition(condition: ConditionBean<Result>)

    fun showLiveVideo(liveVideoVideo: ListLiveVideoBean)

}
