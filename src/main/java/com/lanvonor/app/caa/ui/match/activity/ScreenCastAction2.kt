/*
 * Wraps the activity's screen-cast switch as a no-argument function that returns the shared unit
 * value.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.NoArgFunction

class ScreenCastAction2(private val activity: MatchDetailActivity) : NoArgFunction {
    override fun invoke(): Any {
        switchToScreenCast()
        return UnitValue.instance
    }

    private fun switchToScreenCast() {
        activity.switchToScreenCast()
    }
}
