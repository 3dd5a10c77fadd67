/*
 * Shows an AttentionFansFragment filling the content area under a navigation bar. The red
 * right-hand "完成" text button asks that fragment to commit the friend status.
 */
package com.lanvonor.app.caa.ui.home.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import fragments.AttentionFansFragment
import app.util.FragmentUtils

class AttentionMoreActivity : BaseActivity() {

    /**
     * Looks first for a fragment already attached to the content area, so a recreated activity
     * reuses the restored instance instead of stacking a second one.
     */
    private val fragment by lazy {
        supportFragmentManager.findFragmentById(android.R.id.content) as? AttentionFansFragment
            ?: AttentionFansFragment()
    }
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        if (!fragment.isAdded) FragmentUtils.addFragment(supportFragmentManager, fragment, android.R.id.content)
        return 0
    }

    override fun initHead() {

        DefaultNavigationBar.Builder(this)
            .setTitle("关注更多")
            .setRightText("完成")
            .setRightClickListener {
                fragment.commitFriendStatus()
            }.create().run {
                rightTextView.setTextColor(ContextCompat.getColor(this@AttentionMoreActivity, R.color.text_DC3333))
            }

    }
}
