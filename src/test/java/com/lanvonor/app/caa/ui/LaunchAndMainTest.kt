/*
 * Covers the app's entry flow against a StubServer that is started once per class, with its base
 * URL published through the caa.server system property. The splash consent dialogs decide whether
 * first launch is recorded and whether the RxJava error handler is installed. MainActivity is
 * checked for tab switching, the login gate on the third tab, reset on logout, the optional update
 * prompt and a blocking notice that replaces it. Opened push notices must be routed through a
 * running main screen, or else through a cold splash start. Static singletons outlive a
 * Robolectric test, so shared state is reset before and after each test. waitFor pumps the main
 * looper while the server replies on another thread.
 */
package com.lanvonor.app.caa.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.account.AgreementConfig
import app.util.ActivityStack
import app.util.SpUtils
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.LogoutEvent
import com.lanvonor.app.caa.push.OpenClickActivity
import com.lanvonor.app.caa.router.DefaultRouterCmdHandle
import com.lanvonor.app.caa.router.RouterCmdParser
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.launch.SplashActivity
import com.lanvonor.app.caa.widget.dialog.PrivacyAgainDialog
import com.lanvonor.app.caa.widget.dialog.PrivacyDialog
import com.mob.MobSDK
import com.synonor.account.activity.SelectAccountActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import fragments.SystemDialogFragment
import io.reactivex.plugins.RxJavaPlugins
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchAndMainTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            // Set in @BeforeClass so the address is in place before any activity in this class
            // builds its network client.
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Statics outlive a Robolectric test: drop other tests' activities, point the router at this app, undo the SDK start. */
    @Before @After
    fun forgetOtherTestsState() {
        val stack = ActivityStack.getInstance()
        // Pops the current activity until currentActivity() returns null, at which point the elvis
        // break leaves the loop.
        while (true) stack.onActivityDestroyed(stack.currentActivity() ?: break)
        RouterCmdParser.getInstance(); RouterCmdParser.cmdHandle = DefaultRouterCmdHandle(app)
        // Clearing the RxJava error handler lets the consent test assert that declining leaves
        // none and only agreeing installs one.
        MobSDK.init(null); RxJavaPlugins.setErrorHandler(null)
    }

    /**
     * Polls up to 400 times, 25 ms apart, for about 10 seconds, idling the main looper first so
     * posted callbacks run. An exception thrown by cond counts as false, so views that do not
     * exist yet cannot fail the wait early.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()

    @Test
    fun firstStartAsksConsentDecliningTwiceClosesAgreeingLaunchesAndALaterStartSkipsTheDialogs() {
        // Gives the first grayConfig row status 1, which the later cache check looks for in the
        // stored JSON.
        synchronized(server.store) { server.store.table("grayConfig")[0].addProperty("status", 1) }
        val declined = start(SplashActivity::class.java).get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.tvDisagree.performClick()
        (ShadowDialog.getLatestDialog() as PrivacyAgainDialog).binding.tvDisagree.performClick()
        assertTrue(declined.isFinishing)
        // Read with default true, so this passes only if declining stored nothing or stored true;
        // the next start asks for consent again.
        assertTrue(SpUtils.getBoolean("is_first_launch", true))
        assertNull(RxJavaPlugins.getErrorHandler())

        val splash = start(SplashActivity::class.java).get()
        // Back on the consent screen is consumed (returns true), so the splash is not closed by it
        // and the dialog stays up.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.tvAgree.performClick()
        assertFalse(SpUtils.getBoolean("is_first_launch", true))
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // After agreement the config is fetched and cached as JSON text under CONFIGURE_INFO; the
        // wait ends once the status set above appears in it.
        waitFor("config cached") { SpUtils.getString("CONFIGURE_INFO", "").contains("\"status\":1") }
        // Nothing is started yet; idling one second of looper time releases the move to
        // MainActivity.
        assertNull(next())
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertTrue(splash.isFinishing)

        // Counts the dialogs shown so far, so the third start can prove it added none.
        val dialogs = ShadowDialog.getShownDialogs().size
        val later = start(SplashActivity::class.java).get()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun mainScreenSwitchesTabsGatesMineShowsTheNoticeOrElseChecksForUpdates() {
        synchronized(server.store) {
            // A version row with a version number far above the app's and forceUpdate false makes
            // MainActivity offer an optional update.
            server.store.insert("version", Store.rec("platform", "android", "version", "99.0.0", "content", "新功能",
                "downloadUrl", "", "forceUpdate", false))
        }
        // Signs out, so the third tab must send the user to SelectAccountActivity.
        AgreementConfig.logout(null)
        // Seeds the cached config that the splash test shows is stored after agreement, so
        // MainActivity can be started directly.
        SpUtils.putString("CONFIGURE_INFO", "{\"status\":1}")
        var main = start(MainActivity::class.java).get()
        waitFor("update offered") { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        val nav = main.findViewById<BottomNavigation>(R.id.bottomNavigationBar)
        val pager = nav.getmViewPager() as ViewPager2
        // The pager, and later the first tab view, are expected to use a hardware layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, pager.layerType)
        nav.getmTabViewList()[1].performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.LAYER_TYPE_HARDWARE, nav.getmTabViewList()[0].layerType)
        // The third tab is gated: with no user it opens account selection and the pager stays on
        // tab 1.
        nav.getmTabViewList()[2].performClick()
        assertEquals(SelectAccountActivity::class.java.name, next()!!.component!!.className)
        assertEquals(1, pager.currentItem)
        // A LogoutEvent on the default EventBus takes effect once the main looper runs, returning
        // the pager to tab 0.
        EventBus.getDefault().post(LogoutEvent())
        shadowOf(getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        synchronized(server.store) {
            // Makes the first notice row active with an effective window spanning the present, so
            // the next MainActivity shows it.
            server.store.table("notice")[0].apply {
                addProperty("status", "1"); addProperty("effectiveTimeStart", "2000-01-01 00:00:00")
                addProperty("effectiveTimeEnd", "2999-01-01 00:00:00")
            }
        }
        // Counts update dialogs before the second start; the last assert shows that no new one
        // appears while the notice is up.
        val updates = ShadowDialog.getShownDialogs().count { it is AlertDialog }
        main = start(MainActivity::class.java).get()
        waitFor("notice") { main.supportFragmentManager.findFragmentByTag("SystemDialogFragment") != null }
        val notice = main.supportFragmentManager.findFragmentByTag("SystemDialogFragment") as SystemDialogFragment
        assertEquals("系统维护通知", notice.binding.tvTitle.text.toString())
        // The notice cannot be dismissed by back or by touching outside it.
        assertFalse(notice.isCancelable)
        assertEquals(updates, ShadowDialog.getShownDialogs().count { it is AlertDialog })
    }

    @Test
    fun anOpenedNoticeRoutesThroughTheRunningMainScreenElseColdStartsTheSplash() {
        // Marks consent as already given, so the cold splash start goes straight on without
        // dialogs.
        SpUtils.putBoolean("is_first_launch", false)
        val notice = NotificationMessage().apply {
            msgId = "m1"; notificationTitle = "新文章"; notificationContent = "点开看看"
            // The extras use the same path and actionId form as a command link, so article id 12
            // reaches the detail intent.
            notificationExtras = "{\"path\":\"caaapp://postDetails\",\"actionId\":\"12\"}"
        }
        val main = start(MainActivity::class.java)
        // Discards one queued start so that the following read sees the intent produced by the
        // push route.
        next()
        JPushInterface.deliver(app, "opened", notice)
        shadowOf(getMainLooper()).idle()
        val post = next()!!
        assertEquals(ImageTextArticleDetailActivity::class.java.name, post.component!!.className)
        assertEquals(12, post.extras!!.get("airticle_detail_content_id"))
        // With MainActivity destroyed there is no running main screen, so the same notice must
        // cold-start the splash.
        main.pause().stop().destroy()

        JPushInterface.deliver(app, "opened", notice)
        shadowOf(getMainLooper()).idle()
        val cold = next()!!
        assertEquals(SplashActivity::class.java.name, cold.component!!.className)
        // The splash started with the push intent hands off to MainActivity after its one-second
        // delay.
        start(SplashActivity::class.java, cold)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val toMain = next()!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The article is opened while MainActivity is set up, so destroying it right away still
        // leaves that intent queued.
        start(MainActivity::class.java, toMain).destroy()
        assertEquals(ImageTextArticleDetailActivity::class.java.name, next()!!.component!!.className)

        // The click data is a JSON object whose n_extras value is itself escaped JSON, parsed as a
        // Uri so it can be set as intent data.
        val data = Uri.parse("{\"msg_id\":\"m2\",\"rom_type\":1,\"n_extras\":\"{\\\"path\\\":\\\"caaapp://trainCourseDetails\\\",\\\"actionId\\\":\\\"3\\\"}\"}")
        val click = Robolectric.buildActivity(OpenClickActivity::class.java, Intent(app, OpenClickActivity::class.java).setData(data)).setup().get()
        assertTrue(click.isFinishing)
        // OpenClickActivity finishes and forwards its data unchanged to SplashActivity.
        assertEquals(data, next()!!.also { assertEquals(SplashActivity::class.java.name, it.component!!.className) }.data)
    }
}
