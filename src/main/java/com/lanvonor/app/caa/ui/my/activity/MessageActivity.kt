/*
 * Shows system messages and interaction messages as two tabs over a view pager. Titles and
 * fragments are built in the init block at construction, so they exist before initView wires them.
 * The fragment list goes to the pager adapter, the titles go to the tab navigator, and tapping a
 * tab moves the pager to the same index.
 */
package com.lanvonor.app.caa.ui.my.activity

import app.base.fragment.BaseFragment
import indicator.TabLayoutBinder
import app.fragment.SystemMessageListFragment
import app.fragment.UserMessageFragment
import app.home.pager.TabFragmentAdapter
import app.home.pager.TabNavigatorAdapter
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMessageBinding
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import base.activity.BaseActivity

/**
 * desc : 消息列表
 */
class MessageActivity : BaseActivity() {

    private var pagerAdapter: TabFragmentAdapter? = null

    var titles = arrayListOf<String>()

    var fragments = arrayListOf<Fragment>()

    // 首次使用时加载布局并设为页面内容
    private val binding: ActivityMessageBinding by lazy {
        val inflated = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    /**
     * Titles and fragments are matched by position, and a fragment that newInstance returns as
     * null is not added.
     */
    init {
        titles.add("系统消息")
        titles.add("互动消息")
        BaseFragment.newInstance(SystemMessageListFragment::class.java, null)?.let {
            fragments.add(it)
        }
        BaseFragment.newInstance(UserMessageFragment::class.java, null)?.let {
            fragments.add(it)
        }
    }


    override fun initView() {
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        //页面主体部分
        pagerAdapter = TabFragmentAdapter(
            supportFragmentManager,
            arrayListOf(),
            fragments
        )
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.let {
            val commonNavigator = CommonNavigator(this)
            // The lambda receives the tapped tab's index and selects the page at that index.
            commonNavigator.adapter = TabNavigatorAdapter(
                titles,
                R.color.text_666666,
                R.color.text_DC3333,
                R.color.bg_DC3333
            ) {
                binding.viewPager.currentItem = it
            }

            it.navigator = commonNavigator
        }

        // Links the tab layout with the pager after both have their adapters.
        TabLayoutBinder.bind(binding.tabLayout, binding.viewPager)

    }

}
