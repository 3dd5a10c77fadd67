/*
 * Applies a selected playback speed string to the current player and shows the same text on the
 * player's speed label.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.UnaryFunction
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class SpeedSelectListener(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        val value = param as String
        onSpeedSelected(value)
        return UnitValue.instance
    }

    private fun onSpeedSelected(speed: String) {
        val currentVideoPlayer: GSYVideoView? = activity.binding.detailPlayer.currentVideoPlayer
        // The speed is parsed with toFloat, so "1.5" works but non-numeric text throws
        // NumberFormatException. With no player, neither step runs.
        currentVideoPlayer?.setSpeed(speed.toFloat())
        activity.binding.detailPlayer.currentVideoPlayer?.speedView?.text = speed
    }
}
