/*
 * Shows a static screen with a navigation bar carrying a fixed registration-info title above the
 * inflated layout; it takes no extras and loads nothing.
 */
package com.lanvonor.app.caa.ui.training

import android.content.Context
import base.activity.BaseActivity
import app.util.ActivityNavigator
import com.lanvonor.app.caa.databinding.ActivityCourseSignUpSuccessBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

class CourseSignUpSuccessActivity : BaseActivity() {
    /**
     * Lazy, so the layout is only inflated when initView touches binding; without that access the
     * screen would stay blank.
     */
    private val binding by lazy {
        ActivityCourseSignUpSuccessBinding.inflate(
            layoutInflater
        ).apply { setContentView(root) }
    }

    companion object {
        /**
         * Opens the screen with no bundle, so callers pass only a context.
         */
        fun start(mContext: Context?) {
            ActivityNavigator.start(mContext, CourseSignUpSuccessActivity::class.java)
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle("报名信息")
            .create()
    }

    override fun initView() {
        super.initView()
        // accessing the binding inflates the layout and sets it as content view
        binding.apply {

        }
    }
}
