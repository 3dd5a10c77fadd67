/*
 * Seeks the shared video manager only on user drags, reading progress as a percentage of the
 * duration. For example, progress 25 with duration 200000 seeks to 50000. When the drag ends, the
 * bar is passed on to the app-log Tracker.
 */
package com.lanvonor.app.caa.ui.match.activity

import android.widget.SeekBar
import player.VideoManager
import com.bytedance.applog.tracker.Tracker

class SeekBarProgressListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            VideoManager.getInstance().seekTo((progress / 100.0f * VideoManager.getInstance().getDuration()).toInt())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Tracker.onStopTrackingTouch(seekBar)
    }
}
