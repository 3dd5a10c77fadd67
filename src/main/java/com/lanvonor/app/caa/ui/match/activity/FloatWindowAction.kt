/*
 * Exposes the activity's floating-window action as a no-argument function that opens the window
 * and returns the shared unit value.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.NoArgFunction

class FloatWindowAction(private val activity: MatchDetailActivity) : NoArgFunction {
    override fun invoke(): Any {
        openFloatWindow()
        return UnitValue.instance
    }

    private fun openFloatWindow() {
        activity.openFloatWindow()
    }
}
