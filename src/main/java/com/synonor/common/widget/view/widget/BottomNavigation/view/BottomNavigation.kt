/*
 * Lays out one equal-width tab for each NavigationIconInfo under a ViewPager2 whose pages are the
 * given fragments, matched by index. The setters only store values. build needs a fragment manager
 * and a lifecycle; it installs the adapter, inflates the tabs, draws their badges and selects the
 * default position. selectTab moves the pager and redraws every tab's icon, label colour and
 * weight. setMessage writes badge values into the caller's NavigationIconInfo objects and redraws
 * that tab's badge.
 */
package com.synonor.common.widget.view.widget.BottomNavigation.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.synonor.common.databinding.PlatformContainerLayoutBinding
import com.synonor.common.databinding.PlatformNavigationTabLayoutBinding
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo

/**
 * Bottom tab bar over a ViewPager2 of fragments. Configure with the setters, then build(). A tap on
 * a tab asks the tab-change listener first; when it returns true the tap is swallowed.
 */
class BottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val binding = PlatformContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabBindings = mutableListOf<PlatformNavigationTabLayoutBinding>()
    private var tabs: List<NavigationIconInfo> = emptyList()
    private var fragments: List<Fragment> = emptyList()
    private var fragmentManager: FragmentManager? = null
    private var lifecycle: Lifecycle? = null
    /**
     * 0 leaves the ViewPager2 default offscreen limit in place.
     */
    private var offscreenLimit = 0
    private var defaultPosition = 0
    private var spacing = 0
    private var labelOffset = 0
    private var smoothScroll = false
    private var listener: ((View, Int) -> Boolean)? = null
    /**
     * -1 until a tab is first selected; selectTab uses it to jump without animation on that first
     * selection.
     */
    var currentPosition = -1
        private set

    fun setTabs(tabs: List<NavigationIconInfo>) = apply { this.tabs = tabs }
    fun setFragments(fragments: List<Fragment>) = apply { this.fragments = fragments }
    fun setFragmentManager(fm: FragmentManager) = apply { fragmentManager = fm }
    fun setLifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }
    fun setOffscreenLimit(limit: Int) = apply { offscreenLimit = limit }
    fun setDefaultPosition(position: Int) = apply { defaultPosition = position }

    /** Space in dp between icon and label. */
    fun setSpacing(dp: Int) = apply { spacing = dp }

    /** Vertical shift in dp of the label. */
    fun setLabelOffset(dp: Int) = apply { labelOffset = dp }
    fun setSmoothScroll(smooth: Boolean) = apply { smoothScroll = smooth }
    fun setOnTabChangeListener(listener: (View, Int) -> Boolean) = apply { this.listener = listener }

    fun getmViewPager(): View = binding.mViewPager

    /**
     * Builds a new list of the tab root views on each call, so changing the list does not change
     * the bar.
     */
    fun getmTabViewList(): MutableList<View> = tabBindings.mapTo(mutableListOf()) { it.root }

    fun build(): BottomNavigation {
        val pager = binding.mViewPager
        // Swiping is off, so pages change only through selectTab.
        pager.isUserInputEnabled = false
        if (offscreenLimit > 0) pager.offscreenPageLimit = offscreenLimit
        // Throws if setFragmentManager or setLifecycle was not called first. The adapter hands
        // back the stored fragment instances rather than creating new ones.
        pager.adapter = object : FragmentStateAdapter(fragmentManager!!, lifecycle!!) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        // Clearing both lists lets build run again and replace the tabs instead of adding to them.
        binding.navigationLl.removeAllViews()
        tabBindings.clear()
        tabs.forEachIndexed { index, info ->
            val tab = PlatformNavigationTabLayoutBinding.inflate(LayoutInflater.from(context), binding.navigationLl, false)
            tab.root.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tab.tabTextTv.text = info.label
            info.textSize?.let { tab.tabTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            (tab.tabTextTv.layoutParams as LinearLayout.LayoutParams).topMargin = dp(spacing)
            // Translation moves the label when drawn without changing the tab's measured layout.
            tab.tabTextTv.translationY = dp(labelOffset).toFloat()
            val iconParams = tab.tabIconIv.layoutParams
            info.iconWidth?.let { iconParams.width = dp(it) }
            info.iconHeight?.let { iconParams.height = dp(it) }
            // The listener sees the tap first and true swallows it. False or no listener selects
            // the tab; tapping the current tab selects it again and redraws it.
            tab.root.setOnClickListener { view -> if (listener?.invoke(view, index) != true) selectTab(index) }
            binding.navigationLl.addView(tab.root)
            tabBindings.add(tab)
            // Called after the binding is added, because updateBadge looks the binding up by
            // index.
            updateBadge(index)
        }
        selectTab(defaultPosition)
        return this
    }

    /** Shows the page and marks the tab, without asking the tab-change listener. */
    fun selectTab(position: Int) {
        // Out-of-range positions are ignored, including any call made before tabs are set.
        if (position !in tabs.indices) return
        binding.mViewPager.setCurrentItem(position, smoothScroll && currentPosition >= 0)
        currentPosition = position
        tabs.forEachIndexed { index, info -> renderTab(tabBindings[index], info, index == position) }
    }

    /** Sets the message count (0 hides it) and the red dot of a tab. */
    fun setMessage(position: Int, count: Int, redPoint: Boolean) {
        // Must follow build, because updateBadge indexes tabBindings; an out-of-range position
        // throws.
        tabs[position].msgCount = count
        tabs[position].showRedPoint = redPoint
        updateBadge(position)
    }

    private fun updateBadge(position: Int) {
        val info = tabs[position]
        val tab = tabBindings[position]
        // A null count counts as 0. Counts above 99 show as 99+, so 150 displays 99+ and 7
        // displays 7.
        val count = info.msgCount ?: 0
        tab.msgPointTv.visibility = if (count > 0) VISIBLE else GONE
        tab.msgPointTv.text = if (count > 99) "99+" else count.toString()
        // The red dot shows only while no count is shown, so a positive count hides it.
        tab.redPoint.visibility = if (count <= 0 && info.showRedPoint == true) VISIBLE else GONE
    }

    private fun renderTab(tab: PlatformNavigationTabLayoutBinding, info: NavigationIconInfo, selected: Boolean) {
        val lottie = if (selected) info.selectedLottie else info.unselectedLottie
        // A Lottie asset name replaces the drawable icons. Only the selected tab's animation
        // plays, and each selection plays it again.
        if (lottie != null) {
            tab.tabIconIv.setAnimation(lottie)
            if (selected) tab.tabIconIv.playAnimation()
        } else {
            tab.tabIconIv.setImageResource(if (selected) info.selectedIcon else info.unselectedIcon)
        }
        tab.tabTextTv.setTextColor(
            if (selected) info.selectedTextColor ?: Color.parseColor("#C8102E")
            else info.unselectedTextColor ?: Color.parseColor("#999999")
        )
        val bold = if (selected) info.selectedTextBold else info.unselectedTextBold
        // A null bold setting means normal weight.
        tab.tabTextTv.typeface = if (bold == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tab.root.isSelected = selected
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
