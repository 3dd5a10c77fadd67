/*
 * Shows an ArticleListFragment for the Children subject passed under the intent's "bean" extra.
 * The subject name is the navigation bar title, or an empty title when it has none.
 */
package com.lanvonor.app.caa.ui.home.activity

import android.os.Bundle
import base.activity.BaseActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import fragments.ArticleListFragment
import app.util.FragmentUtils

class CommonMultiItemListActivity : BaseActivity() {
    private var children: Children? = null

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // Adding only on first creation avoids a duplicate beside the fragment the manager
        // restores after recreation.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(
                supportFragmentManager,
                ArticleListFragment.newInstance(children),
                android.R.id.content
            )
        }
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        children = intent?.getSerializableExtra("bean") as Children
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle(children?.subjectName ?:"")
            .create()
    }
}
