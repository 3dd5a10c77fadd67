/*
 * Shows one of three feedback screens in a single fragment container, chosen by the integer "type"
 * extra: 1 is a detail page for one FeedbackBean, 2 is the submission form and 3 is the user's own
 * list. Callers go through start, which packs the type and an optional bean into a bundle that
 * initData and initView read back under the same keys. The navigation bar title and its right-hand
 * action also depend on the type, and activity results are passed on to every attached fragment.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import base.activity.BaseActivity
import com.lanvonor.app.caa.databinding.ActivityFeedBackBinding
import com.lanvonor.app.caa.ui.membership.bean.FeedbackBean
import com.lanvonor.app.caa.ui.membership.fragment.FeedBackDetailFragment
import com.lanvonor.app.caa.ui.membership.fragment.FeedBackFragment
import com.lanvonor.app.caa.ui.membership.fragment.FeedBackListFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.util.ActivityNavigator
import app.util.ToastUtils

class FeedbackActivity : BaseActivity() {
    // 反射调用 ViewBinding 的 inflate，并设为内容视图
    private val binding by lazy {
        val binding = ActivityFeedBackBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFeedBackBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Stays 0 when the intent carries no "type" extra, which falls into the else branch of
     * initView and only shows an error toast.
     */
    var feedbackType = 0

    override fun initData(bundle: Bundle?) {
        feedbackType = intent.getIntExtra("type",0)
    }

    override fun initHead() {
        // Reads feedbackType, so the value from initData must already be in place when the bar is
        // built; only type 2 gets a visible right-hand text.
        DefaultNavigationBar.Builder(this)
            .setTitle(if(feedbackType == 3) "我的建议" else "投诉建议")
            .setRightText(if(feedbackType == 2) "我的建议" else "")
            .setRightClickListener {
                // Opens a further instance of this activity in list mode (type 3) on top of the
                // current one.
                start(this, 3)
            }
            .create()
    }

    override fun initView() {
        when (feedbackType) {
            1 -> {
                // 投诉建议详情页面
                val bean = intent.getSerializableExtra("bean")
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, FeedBackDetailFragment.newInstance(bean as FeedbackBean))
                    .commitAllowingStateLoss()
            }
            2 -> {
                // 投诉建议
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, FeedBackFragment.newInstance())
                    .commitAllowingStateLoss()
            }
            3 -> {
                // 我的建议
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, FeedBackListFragment.newInstance())
                    .commitAllowingStateLoss()
            }
            else -> {
                ToastUtils.show("数据类型异常，请重新进入！")
            }
        }
    }

    /**
     * 分发childFragment的onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets each result, whatever its request code, so the fragments
        // must check requestCode themselves.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun start(context: Context?, type : Int, bean: FeedbackBean? = null) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putSerializable("bean", bean)
            ActivityNavigator.startWithBundle(bundle, context, FeedbackActivity::class.java)
        }
    }
}
