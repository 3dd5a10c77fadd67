/*
 * Confirmation screen with an untitled navigation bar; its one action opens the feedback list
 * (FeedbackActivity type 3) and closes this screen.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.content.Context
import android.view.LayoutInflater
import base.activity.BaseActivity
import com.lanvonor.app.caa.databinding.ActivityFeedBackSuccessBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.util.ActivityNavigator

class FeedbackSuccessActivity : BaseActivity() {
    // 反射调用 ViewBinding 的 inflate，并设为内容视图
    private val binding by lazy {
        val binding = ActivityFeedBackSuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFeedBackSuccessBinding
        setContentView(binding.root)
        binding
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("")
            .create()
    }

    override fun initView() {
        binding.tvSee.setOnClickListener {
            FeedbackActivity.start(this, 3)
            // Finishing removes this screen from the back stack, so pressing back on the list does
            // not return to the confirmation.
            finish()
        }
    }

    companion object {
        fun start(context: Context?) {
            ActivityNavigator.start(context, FeedbackSuccessActivity::class.java)
        }
    }
}
