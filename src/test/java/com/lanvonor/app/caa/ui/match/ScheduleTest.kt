/*
 * Covers two screens backed by the stub server: the calendar of booked lives, and the live list
 * reached through the router. setUp runs before each test and logs in the seeded phone account
 * with a token issued by the server. The booking call and the screens' requests are therefore made
 * as that account. The first test books live 1 straight through the API service, then checks the
 * calendar's marked days and its single row, and follows the row to the match detail page. The
 * second test opens the live list by route, picks the upcoming live, and checks the detail page
 * built from the recorded intent.
 */
package com.lanvonor.app.caa.ui.match

import android.app.Application
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.api.ApiErrorHandler
import app.api.ApiServiceHolder
import app.config.AppConfig
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import app.router.core.Router
import app.util.ApplicationHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.ui.match.bean.AppointmentLiveCommitBean
import com.lanvonor.app.caa.ui.my.activity.CalendarActivity
import com.synonor.calendar.CalendarView
import com.synonor.router.model.login.LongMarchUserBean
import com.synonor.video.activity.MatchLiveListActivity
import com.synonor.video.activity.MatchLiveDetailActivity
import com.synonor.video.bean.MatchListBean
import com.synonor.video.fragment.MatchLiveListFragment
import android.graphics.Bitmap
import com.synonor.common.utils.DefaultImgUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class ScheduleTest {
    companion object {
        /**
         * Shared by every test in the class. It is lateinit, so start() must run before setUp
         * reads its store.
         */
        lateinit var server: StubServer

        @JvmStatic @BeforeClass fun start() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApplicationHolder.init(app)
        AppConfig.init(app, "prod", "1002", ApiErrorHandler())
        ModuleInitializer.init(app, AppModuleConfig())
        DefaultImgUtils.getInstance().twoToOne = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        // byField finds the account row whose accountPhone matches. newToken issues a token the
        // stub server accepts for that row, so the saved user is recognised on later requests.
        val account = server.store.byField("account", "accountPhone", "13800000000")
        AgreementConfig.saveUser(LongMarchUserBean().apply {
            token = server.store.newToken(account)
            accountType = 0
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "10001"; accountPhone = "13800000000" }
        })
    }

    /**
     * Polls up to 150 times, with a 20 ms sleep and a looper idle between checks (about 3 s). It
     * then asserts once more, so a timeout fails the test instead of passing silently.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(150) { if (!what()) { Thread.sleep(20); shadowOf(getMainLooper()).idle() } }
        assertTrue(what())
    }

    @Test
    fun myScheduleShowsTheBookedDaysAndTodaysLiveOpensItsDetail() {
        // today's live (started an hour ago) booked as the detail page would
        ApiServiceHolder.service.bookLive(AppointmentLiveCommitBean(1, true)).blockingFirst()
        val a = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        val calendar = a.findViewById<CalendarView>(R.id.calendar_view)
        // schemeDate is null or empty until the booked days arrive. Comparing against true treats
        // null as not ready.
        waitFor { calendar.schemeDate?.isNotEmpty() == true }
        // The selected day is treated as today, and one of the marked days must share its year,
        // month and day.
        val today = calendar.selectedCalendar
        assertTrue(calendar.schemeDate.values.any { it.year == today.year && it.month == today.month && it.day == today.day })
        val rows = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row is expected: the single live booked above.
        waitFor { rows.adapter!!.itemCount == 1 }
        // Rows get views only after a layout pass, and getChildAt(0) needs one.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        assertEquals("全国锦标赛 男子100米", rows.getChildAt(0).findViewById<TextView>(R.id.tvDesc).text.toString())
        // The expected status text ends in a space, so the comparison includes it.
        assertEquals("直播中 ", rows.getChildAt(0).findViewById<TextView>(R.id.tvLiveTime).text.toString())
        rows.getChildAt(0).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, next.component?.className)
        val bean = next.getSerializableExtra("live_matches_detail_bean_key") as MatchListBean
        // The bean passed to the detail page keeps liveId 1 and isBook true, matching the
        // AppointmentLiveCommitBean(1, true) sent at the start.
        assertEquals(listOf<Any?>(1, true), listOf(bean.liveId, bean.isBook))
    }

    @Test
    fun theModuleLiveListOpensByItsRoute() {
        // A plain Activity is enough as the context for the router, and Robolectric records the
        // start it makes.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.navigateInContext(activity, "/video/liveList")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchLiveListActivity::class.java.name, started.component?.className)
        val list = Robolectric.buildActivity(MatchLiveListActivity::class.java, started).setup().get()
        val page = list.supportFragmentManager.fragments.filterIsInstance<MatchLiveListFragment>().single()
        // The stub server is expected to supply four lives. The list loads asynchronously, hence
        // the polling.
        waitFor { page.adapter.data.size == 4 }
        // In this test, liveStatus 0 marks the upcoming live. indexOfFirst gives -1 if no entry
        // matches, and the view holder lookup below then fails on !!.
        val upcoming = page.adapter.data.indexOfFirst { it.title == "马拉松精英赛" && it.liveStatus == 0 }
        val rv = page.recyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // findViewHolderForAdapterPosition returns null for positions that have not been laid out,
        // which is why the measure and layout pass comes first.
        rv.findViewHolderForAdapterPosition(upcoming)!!.itemView.performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(MatchLiveDetailActivity::class.java.name, detailIntent.component?.className)
        // the detail page shows (its binding is the content) with the upcoming live's cover state
        val detail = Robolectric.buildActivity(MatchLiveDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("马拉松精英赛", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("直播准备中", detail.findViewById<TextView>(R.id.tv_status).text.toString())
        // The detail page's list fills asynchronously and must reach three items.
        waitFor { detail.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
    }
}
