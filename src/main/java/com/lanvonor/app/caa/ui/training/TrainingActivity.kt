/*
 * Container screen that shows the registration-course list fragment directly in
 * android.R.id.content, under a title bar without a divider and over a light grey window
 * background.
 */
package com.lanvonor.app.caa.ui.training

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.training.fragment.MyRegistrationCourseFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.util.ActivityNavigator
import app.util.FragmentUtils

class TrainingActivity : BaseActivity() {

    /**
     * The fragment is created lazily, once per activity instance.
     */
    private val registrationCourseFragment by lazy { MyRegistrationCourseFragment.newInstance() }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // Adding only on a fresh start avoids a second copy, because after recreation the fragment
        // manager restores the fragment on its own.
        if (savedInstanceState == null) {
            FragmentUtils.add(supportFragmentManager, registrationCourseFragment, android.R.id.content)
        }
        return super.getContentViewId(savedInstanceState)
    }

    override fun initHead() {
        super.initHead()
        // The window background shows behind the fragment placed in the content area.
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this@TrainingActivity,
                    R.color.bg_F3F3F3
                )
            )
        )
        DefaultNavigationBar.Builder(this)
            .setTitle("我的报名")
            .setShowDivider(false)
            .create()
    }

    companion object {

        fun start(context: Context) {
            ActivityNavigator.startActivity(context, TrainingActivity::class.java)
        }
    }
}
