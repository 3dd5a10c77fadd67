/*
 * Hosts the more-live list fragment directly in the system content container and gives the screen
 * a navigation bar titled "More".
 */
package com.lanvonor.app.caa.ui.match.activity

import android.os.Bundle
import base.activity.BaseActivity
import app.util.FragmentUtils
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.video.fragment.MatchLiveListFragment as MoreLiveFragment

class MoreLiveActivity : BaseActivity() {

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // No layout of its own: the fragment is placed into the content view.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(
                supportFragmentManager, MoreLiveFragment(), android.R.id.content
            )
        }
        return 0
    }

    override fun initHead() {

        DefaultNavigationBar.Builder(this)
            .setTitle("更多")
            .create()

    }

}
