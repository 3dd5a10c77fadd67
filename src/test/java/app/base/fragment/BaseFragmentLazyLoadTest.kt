/*
 * Checks under Robolectric that BaseFragment calls lazyLoad once per fragment, the first time that
 * fragment becomes visible, and reports every visibility change through onVisibilityChanged. Page
 * counts lazyLoad calls and appends the visible flag of each callback. The test hides and shows
 * two pages with commitNow transactions, then pauses and resumes the activity, asserting the
 * counts and the recorded sequences after each step.
 */
package app.base.fragment

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanvonor.app.caa.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentLazyLoadTest {
    class Page : BaseFragment() {
        var lazyLoads = 0
        val visibility = mutableListOf<Boolean>()

        override fun getContentViewId(savedInstanceState: Bundle?) = R.layout.list_simple

        override fun lazyLoad() {
            lazyLoads++
        }

        /**
         * super runs first so the base class keeps its own handling, and only then is the flag
         * recorded.
         */
        override fun onVisibilityChanged(visible: Boolean, isInit: Boolean, fromUser: Boolean) {
            super.onVisibilityChanged(visible, isInit, fromUser)
            visibility += visible
        }
    }

    @Test
    fun lazyLoadRunsOnceWhenAPageFirstBecomesVisible() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        val a = Page()
        val b = Page()
        // b is hidden in the same transaction that adds it, so only a is visible after this
        // commit: a has loaded once and b not at all.
        fm.beginTransaction().add(android.R.id.content, a).add(android.R.id.content, b).hide(b).commitNow()
        assertEquals(1, a.lazyLoads)
        assertEquals(0, b.lazyLoads)

        // Showing b for the first time gives its only lazyLoad, and hiding a appends false to a's
        // record.
        fm.beginTransaction().hide(a).show(b).commitNow()
        assertEquals(1, b.lazyLoads)
        assertEquals(listOf(true, false), a.visibility)

        fm.beginTransaction().show(a).hide(b).commitNow()
        controller.pause().resume()
        assertEquals(1, a.lazyLoads)
        assertEquals(1, b.lazyLoads)
        // a's record traced: true when added, false when hidden, true when shown again, false on
        // pause, true on resume. b stays hidden through pause and resume, so its record stays
        // [true, false], and neither count grows past 1.
        assertEquals(listOf(true, false, true, false, true), a.visibility)
        assertEquals(listOf(true, false), b.visibility)
    }
}
