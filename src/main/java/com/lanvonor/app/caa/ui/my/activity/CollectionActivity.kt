/*
 * Hosts a CollectionFragment as the whole screen, under the "我的收藏" title bar.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.os.Bundle
import base.activity.BaseActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.fragment.CollectionFragment
import app.util.FragmentUtils

/**
 * Description：收藏页面
 */
class CollectionActivity : BaseActivity() {

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // After recreation, the fragment manager restores the existing fragment, so adding one
        // only on a fresh start avoids a second stacked copy.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(
                supportFragmentManager,
                CollectionFragment(), android.R.id.content
            )
        }
        return 0
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("我的收藏")
            .build()
    }
}
