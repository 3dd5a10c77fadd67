/*
 * Hosts the all-courses fragment in the window's content area under a default navigation bar,
 * opened through launch.
 */
package com.lanvonor.app.caa.ui.membership

import android.content.Context
import android.os.Bundle
import base.activity.BaseActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.training.list.AllCourseFragment
import app.base.fragment.BaseFragment
import app.util.ActivityNavigator
import app.util.FragmentUtils

/**
 *    Desc: 全部课程
 */
class AllCoursesActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            ActivityNavigator.start(context, AllCoursesActivity::class.java)
        }
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtils.add(
                supportFragmentManager,
                BaseFragment.newInstance(AllCourseFragment::class.java, null),
                android.R.id.content,
                false
            )
        }
        // Returns 0 instead of a layout id, since the content comes from the fragment added above.
        return 0
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).create()
    }
}
