/*
 * Shows a titled screen that hosts an AttentionAndFansFragment. initHead sets the bar title from
 * the "title" extra, and getContentViewId places the fragment over android.R.id.content. initData
 * copies the "attentionType" extra into the field that the fragment is built from.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.fragment.AttentionAndFansFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.util.FragmentUtils

/**
 * Description：关注和粉丝
 */
class AttentionAndFansActivity : BaseActivity() {
    private var attentionType: String = ""

    override fun initHead() {
        // A missing title extra turns into the text "null", because toString() is called on the
        // nullable result.
        DefaultNavigationBar.Builder(this)
            .setTitle(intent?.getStringExtra("title").toString())
            .build()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.bg_F5F5F5)))
        // The fragment is built from attentionType as it stands when this call runs, and 0 is
        // returned instead of a layout id.
        FragmentUtils.loadFragment(
            supportFragmentManager,
            AttentionAndFansFragment.newInstance(attentionType),
            android.R.id.content,
            false
        )
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        attentionType = intent?.getStringExtra("attentionType") ?: ""
    }
}
