/*
 * Moves the pager to the chosen tab. If that tab's title is the comment tab and nobody is logged
 * in, it also opens account selection.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.core.kotlin.UnitValue
import app.functional.UnaryFunction
import app.router.core.Router
import config.AgreementConfig

class SelectTabListener(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        // Any Number is accepted and truncated to Int, and the result must be a valid index into
        // tabTitles.
        val index = (param as Number).toInt()
        selectTab(index)
        return UnitValue.instance
    }

    private fun selectTab(index: Int) {
        activity.binding.viewPager.setCurrentItem(index)
        if (activity.tabTitles[index] == "评论" && !AgreementConfig.isLogin()) {
            Router.startWithContext(activity, "/account/SelectAccountActivity")
        }
    }
}
