/*
 * Hosts MatchLiveListFragment full-screen with a page background colour, and sets a navigation
 * title that depends on the app type.
 */
package com.synonor.video.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.util.FragmentUtils as FragmentHelper
import base.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.lanvonor.app.caa.R
import com.synonor.video.fragment.MatchLiveListFragment
import app.config.AppConfig

/**
 * 注释：-- 赛事直播列表
 */
@Route(path = "/video/liveList")
class MatchLiveListActivity : BaseActivity() {
    override fun getContentViewId(bundle: Bundle?): Int {
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.video_page_background)))
        // The fragment is added straight into android.R.id.content, and 0 is returned as the
        // layout id.
        FragmentHelper.addFragment(supportFragmentManager,
                MatchLiveListFragment.newInstance(), android.R.id.content, false)
        return 0
    }

    override fun initHead() {
        // Only app types "1002" and "1003" get a navigation bar here, each with its own title.
        if (AppConfig.getAppType() == "1002") {
            DefaultNavigationBar.Builder(this)
                    .setTitle("赛事直播")
                    .create()
        } else if (AppConfig.getAppType() == "1003") {
            DefaultNavigationBar.Builder(this)
                    .setTitle("更多")
                    .create()
        }
    }

}
