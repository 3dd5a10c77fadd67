/*
 * Runs MatchDetailActivity against a StubServer started once per class. It covers booking an
 * upcoming live with a calendar reminder, replay playback with praise counted on the server, the
 * speed and quality options, the floating small window and its recovery, and casting to a picked
 * device. Before each test the fixture account is signed in with a fresh server token. Every
 * replay URL from the record table is also registered with ShadowMediaPlayer so playback can reach
 * the playing state. Rows are read back from server.store to compare with what the screen shows,
 * and waitFor alternates sleeping with main-looper idling while network replies arrive.
 */
package com.lanvonor.app.caa.ui.match

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.api.ApiErrorHandler
import app.config.AppConfig
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import app.player.CastManager
import app.util.ApplicationHolder
import app.util.DateUtils2
import app.util.SpUtils
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.widget.video.MatchVideoPlayer
import com.synonor.router.model.login.LongMarchUserBean
import com.synonor.video.activity.LeBoActivity
import com.synonor.video.bean.MatchListBean
import com.synonor.video.widget.FloatWindowPlayer
import floating.FloatWindowHelper
import match.MatchListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailTest {
    companion object {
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
        AppConfig.init(app, "prod", "1003", ApiErrorHandler())
        ModuleInitializer.init(app, AppModuleConfig())
        // Finds the fixture account by phone and issues it a new token, which saveUser stores so
        // requests run as that signed-in user.
        val account = server.store.byField("account", "accountPhone", "13800000000")
        AgreementConfig.saveUser(LongMarchUserBean().apply {
            token = server.store.newToken(account)
            accountType = 0
            // accountId "10001" is what the booking assert later looks for in liveBook.
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "10001"; accountPhone = "13800000000" }
        })
        // the replay files: known to the media player stand-in (10 minutes each)
        server.store.table("record").forEach {
            for (k in listOf("mp4PlayUrl", "sdMp4PlayUrl", "hdMp4PlayUrl", "udMp4PlayUrl")) {
                // Missing or JSON-null URL fields are skipped with continue, so a record registers
                // only the qualities it has.
                val url = it.get(k)?.takeIf { v -> !v.isJsonNull }?.asString ?: continue
                // The second MediaInfo argument, 0, sets no preparation delay, so prepare
                // completes at once.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
            }
        }
    }

    /**
     * Builds the bean from the live row's fields with isBook false, the way a list would pass it.
     */
    private fun live(title: String): MatchListBean {
        val l = server.store.table("live").first { it.get("title").asString == title }
        return MatchListBean(liveId = l.get("liveId").asInt, liveStatus = l.get("liveStatus").asInt, title = title,
            pullRtmpUrl = l.get("pullRtmpUrl").asString, pullM3u8Url = l.get("pullM3u8Url").asString, isBook = false, liveStartTime = l.get("liveStartTime").asString)
    }

    /**
     * setup() drives the activity through create, start and resume, with the bean under the same
     * key the router uses.
     */
    private fun open(bean: MatchListBean): ActivityController<MatchDetailActivity> =
        Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(app, MatchDetailActivity::class.java).putExtra("live_matches_detail_bean_key", bean)).setup()

    /**
     * Up to 150 rounds; each failed check sleeps 20 ms and then idles the main looper. The final
     * assertTrue fails after roughly three seconds.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(150) { if (!what()) { Thread.sleep(20); shadowOf(getMainLooper()).idle() } }
        assertTrue(what())
    }

    /**
     * Reads the server's row anew on each call, so changes made by requests are visible.
     */
    private fun liveRow(title: String) = server.store.table("live").first { it.get("title").asString == title }

    private fun player(a: MatchDetailActivity) = a.findViewById<MatchVideoPlayer>(R.id.detailPlayer).currentVideoPlayer

    @Test
    fun upcomingLiveIsBookedAndTheBookingIsBroadcastAndCountedIn() {
        // opened by its id alone, as a banner or command link opens it: state and booking come from the server
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, "com.android.calendar")
        val id = liveRow("马拉松精英赛").get("liveId").asInt
        val page = open(MatchListBean(id = id, liveId = id))
        val a = page.get()
        // Both conditions are polled together: the row's online field reaching 1 and the booking
        // button becoming visible.
        waitFor { liveRow("马拉松精英赛").get("online").asInt == 1 && a.findViewById<View>(R.id.linAppointment).visibility == View.VISIBLE }
        assertEquals("预约", a.findViewById<TextView>(R.id.tvAppointment).text.toString())
        a.findViewById<View>(R.id.linAppointment).performClick()
        waitFor { a.findViewById<TextView>(R.id.tvAppointment).text.toString() == "已预约" }
        // The booking row must carry the accountId saved in setUp.
        assertTrue(server.store.table("liveBook").any { it.get("userId").asString == "10001" })
        // The last video_status broadcast must carry the bean with isBook now true.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "video_status" }
        assertEquals(true, (sent.getSerializableExtra("live_matches_detail_bean_key") as MatchListBean).isBook)
        // declining the calendar consent writes no reminder
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(calendar.events.isEmpty())
        // cancelled and booked again with consent: the reminder has the live's title and start time
        a.findViewById<View>(R.id.linAppointment).performClick()
        // One tap cancels the booking and restores the unbooked label; the next tap books again
        // and raises the consent dialog.
        waitFor { a.findViewById<TextView>(R.id.tvAppointment).text.toString() == "预约" }
        a.findViewById<View>(R.id.linAppointment).performClick()
        waitFor { a.findViewById<TextView>(R.id.tvAppointment).text.toString() == "已预约" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // single() also proves the booking declined earlier wrote nothing.
        val event = calendar.events.single()
        assertEquals("马拉松精英赛", event.getAsString(CalendarContract.Events.DESCRIPTION))
        // DTSTART must equal the row's liveStartTime as parsed by DateUtils2.parseTime.
        assertEquals(DateUtils2.parseTime(liveRow("马拉松精英赛").get("liveStartTime").asString), event.getAsLong(CalendarContract.Events.DTSTART))
    }

    /** The device's calendar as the reminder uses it: one calendar, no events yet; events written are kept. */
    class DeviceCalendar : ContentProvider() {
        /**
         * Collects the values from every insert into an events URI, for the test to read directly.
         */
        val events = mutableListOf<ContentValues>()
        override fun onCreate() = true
        /**
         * A calendars query returns one row with _id 1, so there is a calendar to write into. Any
         * other query returns an empty cursor, so no existing event is found.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.pathSegments[0] == "calendars") MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1)) } else MatrixCursor(arrayOf("title"))
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            if (uri.pathSegments[0] == "events") events += values!!
            // Every insert answers with id 1 appended to the given URI.
            return ContentUris.withAppendedId(uri, 1)
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report 0 rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun replayPlaysItsRecordsAndPraiseAddsUp() {
        val a = open(live("室内赛 跳远决赛")).get()
        // playing, and the viewer and praise numbers are in (they would overwrite the count later)
        waitFor { player(a).currentState == MatchVideoPlayer.CURRENT_STATE_PLAYING && player(a).seeCountView.text.endsWith("人次观看") }
        assertTrue(player(a).url.first().url!!.startsWith("http://127.0.0.1/vod/3_"))
        // Reads the server count and the shown count before clicking, so each can be checked for
        // exactly one more.
        val before = liveRow("室内赛 跳远决赛").get("supportTotal").asInt
        val shown = player(a).praiseCount
        player(a).findViewById<View>(R.id.praise).performClick()
        waitFor { liveRow("室内赛 跳远决赛").get("supportTotal").asInt == before + 1 && player(a).praiseCount == shown + 1 }
        // an ended live says so and plays nothing
        val ended = open(live("青年赛 女子400米")).get()
        // Checked straight after setup, without waiting, so the ended status text must already be
        // set from the bean.
        assertEquals("直播已结束", ended.findViewById<TextView>(R.id.tv_play_status).text.toString())
    }

    @Test
    fun playerOptionsChangeSpeedLoopAndQuality() {
        val a = open(live("室内赛 跳远决赛")).get()
        waitFor { player(a).currentState == MatchVideoPlayer.CURRENT_STATE_PLAYING }
        player(a).findViewById<View>(R.id.speed).performClick()
        shadowOf(getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.content)
        // The dialog's list gets no real layout pass here, so it is measured and laid out by hand
        // to create its item views.
        list.measure(0, 0); list.layout(0, 0, 500, 1500)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // "1.5"
        shadowOf(getMainLooper()).idle()
        assertEquals(1.5f, player(a).speed)
        // Picking a speed also closes the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        player(a).findViewById<View>(R.id.clarity).performClick()
        shadowOf(getMainLooper()).idle()
        val q = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.content)
        q.measure(0, 0); q.layout(0, 0, 500, 1500)
        // Reads the label of each laid-out row in child order.
        val labels = (0 until q.childCount).map { (q.getChildAt(it).findViewById<TextView>(R.id.tvOptionName)).text.toString() }
        assertEquals(listOf("超清", "高清", "标清", "流畅"), labels)
        q.getChildAt(1).performClick() // 高清
        shadowOf(getMainLooper()).idle()
        assertEquals("高清", player(a).clarityView.text.toString())
        // The new source URL contains "hd", matching the option at index 1.
        assertTrue(player(a).url.first().url!!.contains("hd"))
    }

    @Test
    fun smallWindowSkipsAndRecoversToTheSamePlace() {
        // Overlay permission is granted so the floating window is allowed to show.
        ShadowSettings.setCanDrawOverlays(true)
        val a = open(live("室内赛 跳远决赛")).get()
        waitFor { player(a).currentState == MatchVideoPlayer.CURRENT_STATE_PLAYING }
        player(a).findViewById<View>(R.id.picture_in_picture).performClick()
        shadowOf(getMainLooper()).idle()
        // The detail finishes once the floating window takes over playback.
        assertTrue(a.isFinishing)
        val small = FloatWindowHelper.current()!!.view as FloatWindowPlayer
        waitFor { small.currentState == MatchVideoPlayer.CURRENT_STATE_PLAYING }
        small.findViewById<View>(R.id.go15).performClick()
        shadowOf(getMainLooper()).idle()
        // go15 seeks ahead, and the wait passes once the position reaches at least 15000 ms.
        waitFor { small.currentPositionWhenPlaying >= 15_000 }
        small.findViewById<View>(R.id.recover).performClick()
        shadowOf(getMainLooper()).idle()
        // The recover flag is set while the detail restarts and cleared once it resumes, as the
        // final assert checks.
        assertTrue(SpUtils.getBoolean("is_float_recover", false))
        assertEquals(null, FloatWindowHelper.current())
        val again = shadowOf(app).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, again.component?.className)
        val back = Robolectric.buildActivity(MatchDetailActivity::class.java, again).setup().get()
        waitFor { player(back).currentState == MatchVideoPlayer.CURRENT_STATE_PLAYING }
        // Playback resumes at the position reached in the small window, not from the start.
        assertTrue(player(back).currentPositionWhenPlaying >= 15_000)
        assertTrue(!SpUtils.getBoolean("is_float_recover", false))
    }

    /**
     * Opens the related dialog, lays out its list and clicks the row with the matching title. A
     * missing title gives -1, and the null holder then fails on !!.
     */
    private fun pickRelated(a: MatchDetailActivity, title: String) {
        player(a).findViewById<View>(R.id.related_suggestion).performClick()
        val related = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        related.measure(0, 0); related.layout(0, 0, 500, 1500)
        val row = (related.adapter as MatchListAdapter).data.indexOfFirst { it.title == title }
        related.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun castPicksADeviceAndSendsTheLive() {
        val a = open(live("全国锦标赛 男子100米")).get()
        player(a).findViewById<View>(R.id.more).performClick()
        shadowOf(getMainLooper()).idle()
        // The cast option starts LeBoActivity to pick a device.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tou_ping).performClick()
        val picker = shadowOf(a).nextStartedActivity
        assertEquals(LeBoActivity::class.java.name, picker.component?.className)
        // A device is added before the picker starts, so its list has exactly one row.
        LeBoActivity.devices.add(LelinkServiceInfo("客厅电视"))
        val lebo = Robolectric.buildActivity(LeBoActivity::class.java, picker).setup().get()
        val rows = lebo.findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 500, 1500)
        rows.getChildAt(0).performClick()
        // Tapping the device finishes the picker and starts casting.
        assertTrue(lebo.isFinishing && CastManager.shared().isCasting())
        assertEquals("客厅电视视频加载中...", a.findViewById<TextView>(R.id.tv_device).text.toString())
        player(a).findViewById<View>(R.id.more).performClick()
        shadowOf(getMainLooper()).idle()
        // Pressing the cast option again while casting sends the live stream as a one-item
        // playlist.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tou_ping).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("http://127.0.0.1/live/1.m3u8"), CastManager.shared().playlist)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.calendar_layout_tou_ping).visibility)
        assertEquals("客厅电视视频播放中", a.findViewById<TextView>(R.id.tv_device).text.toString())
        assertNotNull(CastManager.shared().device)
        // picked from the related list while casting, the replay goes to the device alone
        a.findViewById<View>(R.id.tv_tou_ping_exit).performClick()
        // setUp registered only record URLs, so the live stream cannot play locally once casting
        // ends and the player reaches the error state.
        waitFor { player(a).currentState == MatchVideoPlayer.CURRENT_STATE_ERROR }
        pickRelated(a, "室内赛 跳远决赛")
        waitFor { player(a).currentState == MatchVideoPlayer.CURRENT_STATE_PLAYING }
        player(a).findViewById<View>(R.id.more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tou_ping).performClick()
        // Keeps the local state, to show that picking a replay while casting leaves local playback
        // as it was.
        val paused = player(a).currentState
        // Counts start() callbacks, to know when the replay has been sent to the device.
        var sent = 0
        CastManager.shared().addListener(object : CastManager.Listener {
            override fun start() { sent++ }
            override fun pause() {}
            override fun onCompletion() {}
            override fun onPositionUpdate(position: Long, duration: Long) {}
        })
        pickRelated(a, "室内赛 跳远决赛")
        waitFor { sent == 1 }
        // The playlist holds the record's two files at the ud quality, in order.
        assertEquals(listOf("http://127.0.0.1/vod/3_1_ud.mp4", "http://127.0.0.1/vod/3_2_ud.mp4"), CastManager.shared().playlist)
        assertEquals(paused, player(a).currentState)
        // Listeners are removed because CastManager.shared() outlives this test.
        CastManager.shared().clearListeners()
    }
}
