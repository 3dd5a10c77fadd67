/*
 * Hosts a BottomNavigation in a themed activity and configures three tabs and fragments through
 * its builder chain. It checks that tapping a tab moves the ViewPager2, selects that tab and
 * reports its position. A listener that returns true keeps the pager where it was, and selectTab
 * moves it without calling the listener. The main looper is idled after build and after the first
 * tap so that posted work has run before the assertions.
 */
package com.synonor.common.widget.view.widget.BottomNavigation.view

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanvonor.app.caa.R
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomNavigationTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, since AppCompatActivity needs an AppCompat
            // theme by the time its decor is set up.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Only the last three arguments are given: two system star drawables and the label; every
     * other argument is null.
     */
    private fun tab(label: String) = NavigationIconInfo(null, null, null, null, null, null, null, null, null, null, null,
        android.R.drawable.star_off, android.R.drawable.star_on, label)

    @Test
    fun tapSwitchesPageAndReportsTabUnlessListenerSwallowsIt() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val nav = BottomNavigation(activity)
        activity.setContentView(nav)
        val reported = mutableListOf<Int>()
        nav.setTabs(listOf(tab("首页"), tab("赛事"), tab("我的")))
            .setFragments(listOf(Fragment(), Fragment(), Fragment()))
            .setFragmentManager(activity.supportFragmentManager)
            .setLifecycle(activity.lifecycle)
            .setDefaultPosition(0)
            .setOnTabChangeListener { _, position -> reported += position; position == 2 }
            .build()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = nav.getmViewPager() as ViewPager2
        val tabs = nav.getmTabViewList()
        assertEquals(0, pager.currentItem)
        assertTrue(tabs[0].isSelected)

        tabs[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), reported)
        assertEquals(1, pager.currentItem)
        assertTrue(tabs[1].isSelected)
        assertFalse(tabs[0].isSelected)

        tabs[2].performClick()
        assertEquals(listOf(1, 2), reported)
        assertEquals(1, pager.currentItem)

        nav.selectTab(0)
        assertEquals(listOf(1, 2), reported)
        assertEquals(0, pager.currentItem)
    }
}
