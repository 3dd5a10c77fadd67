/*
 * Forwards a chosen screen-type string to the current video player, and skips the call when no
 * player is attached.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.UnaryFunction

class ScreenTypeListener(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        val value = param as String
        setScreenType(value)
        return UnitValue.instance
    }

    private fun setScreenType(screen: String) {
        activity.binding.detailPlayer.currentVideoPlayer?.setScreenType(
            screen
        )
    }
}
