/*
 * Runs a self-repeating praise effect for the current match. Unless the live status is 0, each run
 * raises the player's praise count by a random step and shows floating praise text with a support
 * call on each pass. It then reposts itself after a random delay.
 */
package com.lanvonor.app.caa.ui.match.activity

import android.view.View
import app.api.ApiServiceHolder
import rx.RxTransformers
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import com.lanvonor.app.caa.widget.video.MatchVideoPlayer
import com.synonor.video.bean.MatchListBean
import com.synonor.video.widget.DivergeView

/**
 * Adds random praise to a live stream that has started and reschedules itself after a random delay.
 */
class PraiseSimulator(private val activity: MatchDetailActivity) : Runnable {

    override fun run() {

        val bean: MatchListBean? = activity.matchBean
        // A null bean or a null status is not 0, so either one also passes this check.
        if (bean?.liveStatus != 0) {

            val divergeView: DivergeView? =
                activity.binding.detailPlayer.currentVideoPlayer?.divergeView
            divergeView?.setUserClick(false)

            // Math.random() stays below 1, so randInt ranges from 0 to 4 and levels needs at least
            // five entries.
            val randInt: Int = (Math.random() * 5).toInt()

            run {
                val currentVideoPlayer: MatchVideoPlayer? = activity.binding.detailPlayer.currentVideoPlayer
                if (currentVideoPlayer != null) {
                    currentVideoPlayer.praiseCount =
                        activity.binding.detailPlayer.currentVideoPlayer?.praiseCount?.plus(randInt) ?: 0L
                }
                var i: Int = 1
                // The loop runs levels[randInt] - 1 times, so levels[randInt] = 4 gives passes 1,
                // 2 and 3. Each pass acts only while the diverge view is visible.
                while (i < activity.levels[randInt]) {
                    if (activity.binding.detailPlayer.currentVideoPlayer?.divergeView?.visibility == View.VISIBLE) {
                        activity.binding.detailPlayer.currentVideoPlayer?.showNextDivergeText()
                        ApiServiceHolder.service.supportLive(SupportLiveSubmitBean(activity.matchBean?.liveId))
                            .compose(RxTransformers.applySchedulers()).subscribe({ }, { })

                    }
                    i++
                }
            }


        }
        // Rescheduling happens on every run, whatever the status, using its own random index from
        // 0 to 4 into timeouts.
        activity.binding.detailPlayer.postDelayed(this, activity.timeouts[(Math.random() * 5).toInt()].toLong())
    }
}
