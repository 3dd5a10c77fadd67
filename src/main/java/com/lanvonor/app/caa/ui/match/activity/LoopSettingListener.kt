/*
 * Maps a chosen play-mode name to the current player's looping flag.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.UnaryFunction
import app.player.VideoPlayerOptions
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class LoopSettingListener(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        val value = param as String
        applyLoopSetting(value)
        return UnitValue.instance
    }

    private fun applyLoopSetting(name: String) {
        val currentVideoPlayer: GSYVideoView? = activity.binding.detailPlayer.currentVideoPlayer
        // Looping is on only when the name equals the first play-mode name, and any other name
        // turns it off. Without a current player nothing happens.
        currentVideoPlayer?.setLooping(name == VideoPlayerOptions.instance.playModeNames[0])
    }
}
