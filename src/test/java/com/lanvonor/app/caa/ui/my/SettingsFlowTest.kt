/*
 * Tests the settings screen, the message centre and account closing against a stub server that is
 * started once for the class. setUp initialises the application holder, app config, modules and
 * activity stack before each test, so screens built afterwards find them ready. login() creates
 * the account in the store when it is missing, gives it a fresh token and puts that token into
 * AgreementConfig. Screen changes are checked through nextStarted(), which reads the class name of
 * the next queued start.
 */
package com.lanvonor.app.caa.ui.my

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.account.AgreementConfig
import app.api.ApiErrorHandler
import app.config.AppConfig
import app.util.ActivityStack
import app.util.ApplicationHolder
import app.util.CacheUtils
import com.lanvonor.app.caa.R
import androidx.viewpager.widget.ViewPager
import app.fragment.SystemMessageListFragment
import app.fragment.UserMessageFragment
import com.lanvonor.app.caa.ui.my.activity.MessageActivity
import com.lanvonor.app.caa.ui.my.activity.AboutUsActivity
import com.lanvonor.app.caa.ui.my.activity.AccountLogoutActivity
import com.lanvonor.app.caa.ui.my.activity.ProtocolActivity
import com.lanvonor.app.caa.ui.my.activity.SettingActivity
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.lanvonor.app.caa.utils.FileSizeUtils
import com.synonor.router.model.login.LongMarchUserBean
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test because Robolectric gives each test a fresh application object.
        ApplicationHolder.init(app)
        AppConfig.init(app, "prod", "1003", ApiErrorHandler())
        ModuleInitializer.init(app, AppModuleConfig())
        ActivityStack.getInstance().init(app)
    }

    private fun login(id: String, phone: String) {
        val token = synchronized(server.store) {
            // An id that has no account yet gets a new row with the given phone and a fixed
            // password value. That lets the close-account test use an account of its own.
            val acc = server.store.byField("account", "accountId", id)
                ?: server.store.insert("account", Store.rec("accountId", id, "accountPhone", phone, "password", "e14fcd72fc01736928c70c08a0328de5"))
            server.store.newToken(acc)
        }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = id }
        })
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Gives null when nothing was started, and the equality checks then report a mismatch.
     */
    private fun nextStarted(a: android.app.Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun settingsShowCacheSizeClearItOpenPagesAndLogOut() {
        login("10001", "13800000000")
        // A 4096-byte file in the cache directory makes the measured cache size at least 4096
        // bytes.
        File(app.cacheDir, "junk.bin").writeBytes(ByteArray(4096))
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val size = a.findViewById<TextView>(R.id.tv_cache_size)
        // The label must equal the formatted value of the measured size.
        assertEquals(FileSizeUtils.formatSize(CacheUtils.getCacheSize(a)), size.text.toString())
        assertTrue(CacheUtils.getCacheSize(a) >= 4096)
        a.findViewById<View>(R.id.tv_clear_cache).performClick()
        // Clearing deletes the file, and the label then shows the newly measured size.
        assertFalse(File(app.cacheDir, "junk.bin").exists())
        assertEquals(FileSizeUtils.formatSize(CacheUtils.getCacheSize(a)), size.text.toString())

        a.findViewById<View>(R.id.tv_protocol).performClick()
        // Robolectric doesn't run started activities, so the protocol screen is built directly and
        // its user agreement link is checked on it.
        val p = Robolectric.buildActivity(ProtocolActivity::class.java).setup().get()
        assertEquals(ProtocolActivity::class.java.name, nextStarted(a))
        p.findViewById<View>(R.id.tv_user_agreement).performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted(p))
        a.findViewById<View>(R.id.tv_about_us).performClick()
        assertEquals(AboutUsActivity::class.java.name, nextStarted(a))
        // About us is only built, to see that it sets up.
        Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        a.findViewById<View>(R.id.tv_logout_account).performClick()
        assertEquals(AccountLogoutActivity::class.java.name, nextStarted(a))

        a.findViewById<View>(R.id.tv_logout).performClick()
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the logout dialog must log out and finish the settings screen once the main
        // looper has run.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AgreementConfig.isLoggedIn())
        assertTrue(a.isFinishing)
    }

    @Test
    fun messagesShowSystemAndInteractionLists() {
        login("10001", "13800000000")
        val a = Robolectric.buildActivity(MessageActivity::class.java).setup().visible().get()
        val sys = a.fragments[0] as SystemMessageListFragment
        waitFor("system messages") { sys.adapter.data.any { it.title == "欢迎使用" } }
        // Moves the pager to the second page before reading the second fragment. Its interaction
        // list then loads over the network, hence the wait.
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val user = a.fragments[1] as UserMessageFragment
        waitFor("interactions") { user.adapter.data.isNotEmpty() }
        assertEquals("国家队队员", user.adapter.data[0].userName)
        // The row's view holder is waited for as well, since it only exists once the list has laid
        // out.
        waitFor("row shown") { user.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = user.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("国家队队员", row.findViewById<TextView>(R.id.tv_item_system_message_name).text.toString())
    }

    @Test
    fun closeAccountRemovesItOnServerAndLogsOut() {
        // Account 40001 is created by login() when missing, so closing it removes only this test's
        // account.
        login("40001", "13500000000")
        val a = Robolectric.buildActivity(AccountLogoutActivity::class.java).setup().get()
        // The first tap only asks for confirmation; the dialog's own ok button sends the close
        // request.
        a.findViewById<View>(R.id.tv_ok).performClick()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.tv_ok).performClick()
        waitFor("closed") { a.findViewById<View>(R.id.tv_status).visibility == View.VISIBLE }
        assertEquals("账号注销成功", a.findViewById<TextView>(R.id.tv_status).text.toString())
        assertFalse(AgreementConfig.isLoggedIn())
        // After closing, the account row is gone from the server store.
        assertNull(server.store.byField("account", "accountId", "40001"))
    }
}
