/*
 * Starts the more-lives activity on a bare Application and checks that its live-list fragment
 * loads four lives. The rendered status tips must cover three kinds: one matched exactly, one
 * matched by prefix and a third matched exactly. There is no base class, so the test first sets up
 * the application holder, the configuration, the modules and the default two-to-one image. Only
 * then does it build the activity. The stub server's base URL is published as the caa.server
 * property once, before the test.
 */
package com.lanvonor.app.caa.ui.match

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import app.util.ApplicationHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.activity.MoreLiveActivity
import com.synonor.common.utils.DefaultImgUtils
import app.api.ApiErrorHandler
import com.synonor.video.fragment.MatchLiveListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreLiveTest {
    companion object {
        /**
         * Port 0 lets the stub server take any free port. The base URL it reports is what goes
         * into the system property.
         */
        @JvmStatic @BeforeClass fun server() {
            System.setProperty("caa.server", StubServer.start(0).baseUrl())
        }
    }

    @Test
    fun moreLivesListsEveryLiveByDayWithItsStatus() {
        val app: Application = RuntimeEnvironment.getApplication()
        ApplicationHolder.init(app)
        AppConfig.init(app, "prod", "1003", ApiErrorHandler())
        ModuleInitializer.init(app, AppModuleConfig())
        // The shared default twoToOne image is set to a tiny 2 by 1 bitmap before any row binds.
        DefaultImgUtils.getInstance().twoToOne = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        val activity = Robolectric.buildActivity(MoreLiveActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MatchLiveListFragment>().single()
        // Polls up to 100 times, 30 ms apart (about 3 s in all), idling the main looper so results
        // posted to it are delivered. Once four items have arrived, the remaining rounds do
        // nothing.
        repeat(100) { if (page.adapter.data.size < 4) { Thread.sleep(30); shadowOf(getMainLooper()).idle() } }
        assertEquals(4, page.adapter.data.size)
        val rv = page.recyclerView
        // Children exist only after a layout pass. The 4000 px height gives the rows room so their
        // tips can be read from the laid-out children.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val tips = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_tip).text.toString() }
        // The tip list is the assertion message, so a failure shows what was rendered. The middle
        // tip is matched by prefix because it may carry more text after the label.
        assertTrue(tips.toString(), tips.any { it == "直播中" } && tips.any { it.startsWith("准备中") } && tips.any { it == "回放" })
    }
}
