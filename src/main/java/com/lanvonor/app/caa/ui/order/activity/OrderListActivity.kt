/*
 * Hosts the user's order list as a tabbed ViewPager that currently holds one tab. The view
 * binding's lazy initializer also sets the content view, so the first access in initView installs
 * the layout. Tab titles and fragments are parallel lists whose indexes must match, and
 * TabLayoutBinder ties the tab navigator and the pager together.
 */
package com.lanvonor.app.caa.ui.order.activity

import android.content.Context
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityOrderListBinding
import com.lanvonor.app.caa.ui.order.fragment.MemberOrderListFragment
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.home.pager.TabFragmentAdapter
import app.home.pager.TabNavigatorAdapter
import app.base.fragment.BaseFragment
import app.util.ActivityNavigator
import base.activity.BaseActivity
import indicator.TabLayoutBinder
import androidx.fragment.app.Fragment

class OrderListActivity : BaseActivity() {

    companion object {
        fun start(context: Context?) {
            // A null context makes the call a no-op.
            context?.let {
                ActivityNavigator.startActivity(context, OrderListActivity::class.java)
            }
        }
    }

    private val binding: ActivityOrderListBinding by lazy {
        // Because setContentView runs inside the lazy block, the layout is attached only when
        // binding is first read.
        ActivityOrderListBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    /**
     * Entry i is the title for the fragment at index i in fragments.
     */
    private var titles = arrayListOf<String>("会员")
    private var fragments = ArrayList<Fragment>()
    private val mMemberOrderListFragment by lazy {
        BaseFragment.newInstance(MemberOrderListFragment::class.java, null)
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("我的订单")
            .build()
    }

    override fun initView() {
        binding.apply {
            fragments.add(mMemberOrderListFragment!!)
            viewPager.apply {
                // The adapter gets an empty title list; the visible titles come from
                // TabNavigatorAdapter instead.
                adapter = TabFragmentAdapter(
                    this@OrderListActivity.supportFragmentManager,
                    arrayListOf(),
                    fragments
                )
            }
            tabLayout.apply {
                setNavigator(CommonNavigator(this@OrderListActivity).apply {
                    setAdjustMode(true)
                    setAdapter(
                        TabNavigatorAdapter(
                            titles,
                            R.color.text_333333,
                            R.color.text_DC3333,
                            R.color.text_DC3333,
                            click = { it ->
                                binding.viewPager.currentItem = it
                            }
                        )
                    )
                })
                // Called after the pager adapter and the navigator are both set, so both sides
                // exist when they are linked.
                TabLayoutBinder.bind(tabLayout, viewPager)
            }
        }
    }

}
