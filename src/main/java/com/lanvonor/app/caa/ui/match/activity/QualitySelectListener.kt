/*
 * Passes the selected quality name to the activity's switchQuality and returns the unit value. The
 * cast throws on anything that is not a String.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.UnaryFunction

class QualitySelectListener(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        val value = param as String
        onQualitySelected(value)
        return UnitValue.instance
    }

    private fun onQualitySelected(quality: String) {
        activity.switchQuality(quality)
    }
}
