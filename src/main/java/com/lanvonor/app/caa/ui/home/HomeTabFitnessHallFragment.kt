/*
 * Fitness tab of the home screen. A horizontal label strip sits above a ViewPager with one
 * HomeTabFitnessHallChildFragment per channel child from the "bean" argument. A label tap and a
 * page swipe both set the select flags and refresh the strip, so the two stay in step. The app bar
 * offset drives the parent HomeFragment's header colours: it fades the header in while scrolling
 * and sets it fully clear or fully solid at the two ends.
 */
package com.lanvonor.app.caa.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentHomeFitnessHallBinding
import com.lanvonor.app.caa.ui.home.adapter.FitnessHallLabelAdapter
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.google.android.material.appbar.AppBarLayout
import com.synonor.base.view.FragmentBindingDelegate
import app.base.fragment.BaseFragment
import app.home.news.HomeFragment
import app.util.DebugLog
import app.home.pager.TabFragmentAdapter
import app.ui.base.BaseTrackFragment
import kotlin.math.abs

class HomeTabFitnessHallFragment : BaseTrackFragment() {
    /**
     * isHeaderSolid and isHeaderClear remember which end state was last applied. Without them,
     * updateColors would run on every offset callback while the header stays solid or clear.
     */
    private var isHeaderSolid: Boolean = false
    private var isHeaderClear: Boolean = false
    private var channelData: ListChannelAndSubjectBean? = null
    private val tabKey = "fitness"
    private val mDataBinding: FragmentHomeFitnessHallBinding by FragmentBindingDelegate(FragmentHomeFitnessHallBinding::class.java)
    private val childFragments = ArrayList<Fragment>()
    private val labelAdapter: FitnessHallLabelAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FitnessHallLabelAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                for (index in 0 until data.size) {
                    (data[index] as Children).select = index == position
                }
                notifyDataSetChanged()
                mDataBinding.viewPager.setCurrentItem(position, true)
            }
        }
    }

    override fun initViews(view: View) {
        mDataBinding.apply {
            rvTopItem.layoutManager = LinearLayoutManager(rvTopItem.context, RecyclerView.HORIZONTAL, false)
            rvTopItem.adapter = labelAdapter
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(rvTopItem)

            // The cast assumes this fragment is hosted inside HomeFragment, which owns the header
            // being recoloured.
            val parentFragment = parentFragment as HomeFragment
            appBarLayout.addOnOffsetChangedListener { appBarLayout, i ->
                onHeaderOffsetChanged(parentFragment, appBarLayout, i)
            }
        }
    }

    override fun lazyLoad() {
        // The first child starts selected, matching the pager's initial page 0.
        channelData?.children?.get(0)?.select = true
        labelAdapter.setList(channelData?.children)

        // Builds one child page per channel child, in the same order as the labels, so a label's
        // position equals its page index.
        for (index in 0 until channelData?.children?.size!!) {
            val result = channelData?.children?.get(index)
            val bundle = Bundle()
            bundle.putSerializable("bean", result)
            BaseFragment.newInstance(HomeTabFitnessHallChildFragment::class.java, bundle)?.let {
                childFragments.add(it)
            }
        }
        mDataBinding.viewPager.apply {
            adapter = TabFragmentAdapter(childFragmentManager, ArrayList(), childFragments)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // Keeps the label strip in sync when the user swipes: it scrolls the selected
                // label into view and moves the select flag to it.
                override fun onPageSelected(position: Int) {
                    mDataBinding.rvTopItem.scrollToPosition(position)
                    for (index in 0 until labelAdapter.data.size) {
                        (labelAdapter.data[index] as Children).select =
                            position == index
                    }
                    labelAdapter.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }

            })
            // The limit equals the number of pages, so every child page is kept alive and not
            // reloaded when the user switches back to it.
            offscreenPageLimit = channelData?.children?.size ?: 1
        }

    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_fitness_hall
    }

    private fun onHeaderOffsetChanged(parentFragment: HomeFragment, appBarLayout: AppBarLayout, i: Int) {
        // Colours change only while this fragment is visible and the parent's current tab is this
        // one.
        DebugLog.debug("${javaClass.name}->verticalOffset==$i->mVisibility=${visible}")
        if (visible) {
            if (parentFragment.currentType == tabKey) {
                when (i) {
                    in -254..-1 -> {
                        isHeaderSolid = false
                        isHeaderClear = false
                        parentFragment.updateColors(
                            Color.argb(abs(i), 255, 255, 255),
                            R.color.white, R.color.white, R.color.white, tabKey)
                    }

                    // Fully expanded, so the header is set transparent once until the offset
                    // leaves 0.
                    0 -> {
                        isHeaderSolid = false
                        if (!isHeaderClear) {
                            isHeaderClear = true
                            parentFragment.updateColors(
                                Color.argb(0, 255, 255, 255),
                                R.color.white, R.color.white, R.color.white, tabKey)
                        }
                    }

                    else -> {
                        // Covers offsets below -254 and any positive offset: the header is set to
                        // opaque white with the solid-state colours, once per entry.
                        isHeaderClear = false
                        if (!isHeaderSolid) {
                            isHeaderSolid = true
                            parentFragment.updateColors(
                                Color.argb(255, 255, 255, 255),
                                R.color.bg_F3F3F3, R.color.bg_93A9D9,
                                R.color.text_666666, tabKey)
                        }
                    }
                }
            }
        }
    }

    override fun selectSubject(channelId: Int, subjectId: Int) {
        // Switches to the first child whose subjectId matches; if none matches, the page stays as
        // it is.
        for (index in 0 until (channelData?.children?.size ?: 0)) {
            val children = channelData?.children?.get(index)
            if (children?.subjectId == subjectId) {
                mDataBinding.viewPager.setCurrentItem(index)
                break
            }
        }
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        // lazyLoad later reads channelData for both the labels and the pages.
        channelData = arguments?.getSerializable("bean") as ListChannelAndSubjectBean
    }

    /**
     * 设置埋点模块名称
     */
    override fun getPageName(): String {
        return "sy_sport"
    }

    /**
     * 是否开启埋点
     */
    override fun isTrackingEnabled(): Boolean {
        return true
    }
}
