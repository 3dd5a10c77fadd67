/*
 * Hosts a tab strip and a ViewPager whose only page is WholePageFragment, titled "全部". A tab tap
 * sets the pager's current item, and a pager listener feeds scroll and selection events back to
 * the tab strip, so the two stay in step in both directions. Both paths apply the same rule to
 * tvRightText, showing it only at index 1, and tapping that text opens the race-type popup below
 * it.
 */
package com.lanvonor.app.caa.ui.match

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BaseFragment
import app.home.pager.TabFragmentAdapter
import app.home.pager.TabNavigatorAdapter
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentMatchBinding
import com.lanvonor.app.caa.ui.match.popup.RaceTypePopupWindow
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import com.synonor.base.view.FragmentBindingDelegate

class MatchFragment : BaseFragment() {

    /**
     * tabTitles
     */
    private val titles = arrayListOf("全部")

    /**
     * binding
     */
    private val mDataBinding by FragmentBindingDelegate(FragmentMatchBinding::class.java)

    /**
     * Because this is lazy, it may refer to fragments declared further down. A plain initializer
     * would run before fragments is set and pass null.
     */
    private val mAdapter: TabFragmentAdapter by lazy {
        TabFragmentAdapter(childFragmentManager, arrayListOf(), fragments)
    }

    /**
     * 页面
     */
    private val fragments = arrayListOf<Fragment>()


    /**
     * 全部页面
     */
    private val mWholePageFragment by lazy {
        WholePageFragment.newInstance()
    }

    /**
     * 赛区分类弹窗
     */
    private val mRaceTypePopupWindow by lazy {
        RaceTypePopupWindow(requireContext()) { _, _ ->

        }
    }


    override fun getContentViewId(savedInstanceState: Bundle?) = R.layout.fragment_match

    override fun initView(view: View) {
        val binding = mDataBinding
        // The page must be added before the pager's adapter is assigned below, since that first
        // access builds mAdapter around this same list.
        fragments.add(mWholePageFragment)

        binding.tvRightText.setOnClickListener {
            mRaceTypePopupWindow.showAsDropDown(it)
        }

        //标题
        binding.tabLayout.apply {
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.adapter =
                TabNavigatorAdapter(titles, R.color.text_666666, R.color.text_DC3333,R.color.bg_DC3333, click = {
                    binding.viewPager.currentItem = it
                    binding.tvRightText.isVisible = it == 1
                })
            navigator = commonNavigator
        }

        //页面切换
        binding.viewPager.run {
            adapter = mAdapter
            // Without this listener, swiping pages would not move the tab indicator or update
            // tvRightText.
            addOnPageChangeListener(PageChangeListener(binding))
        }

    }

    /**
     * 页面切换监听
     */
    private class PageChangeListener(private val binding: FragmentMatchBinding) : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            binding.tabLayout.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.tabLayout.onPageSelected(position)
            // This mirrors the tab click handler, so the text's visibility is the same whether the
            // page was reached by tapping or by swiping.
            binding.tvRightText.isVisible = position == 1
        }

    }
}
