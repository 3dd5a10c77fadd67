/*
 * Reacts to a live-status update. For status 0 or 2 it leaves full screen first, and one second
 * later it stores the new bean in the activity and reloads the page data.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.UnaryFunction
import android.widget.FrameLayout
import com.synonor.video.bean.MatchListBean

class LiveStatusListener(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        val value = param as MatchListBean
        onLiveStatusChanged(value)
        return UnitValue.instance
    }

    private fun onLiveStatusChanged(liveBean: MatchListBean) {
        if (liveBean.liveStatus != null && liveBean.liveStatus == 0) {
            activity.exitFullScreen()
        } else if (liveBean.liveStatus != null && liveBean.liveStatus == 2) {
            activity.exitFullScreen()
        }
        // The refresh is posted on the current player view, so when no player is attached nothing
        // is reloaded.
        val currentVideoPlayer: FrameLayout? = activity.binding.detailPlayer.currentVideoPlayer
        currentVideoPlayer?.postDelayed({ refreshAfterLiveUpdate(activity, liveBean) }, 1000L)
    }

    companion object {
        private fun refreshAfterLiveUpdate(activity: MatchDetailActivity, liveBean: MatchListBean) {
            // The bean is stored before setLiveBean reads it back, so the activity field and the
            // bound state hold the same bean.
            activity.matchBean = liveBean
            activity.setLiveBean(activity.matchBean)
            activity.loadData()
        }
    }
}
