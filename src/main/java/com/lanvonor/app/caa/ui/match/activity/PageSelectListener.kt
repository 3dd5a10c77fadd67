/*
 * Sends a user who is not logged in to the account selection screen whenever page 1 is selected.
 * The other two callbacks do nothing.
 */
package com.lanvonor.app.caa.ui.match.activity

import androidx.viewpager.widget.ViewPager
import config.AgreementConfig
import app.router.core.Router

class PageSelectListener(private val activity: MatchDetailActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The page change itself is not undone, so page 1 stays selected behind the account
        // screen.
        if (!AgreementConfig.isLogin() && position == 1) {
            Router.startWithContext(activity, "/account/SelectAccountActivity")
        }
    }
}
