package com.lanvonor.app.caa.content

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server before the app boots against it; helpers to log in and wait for the UI. */
abstract class ContentTestBase {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            if (!::server.isInitialized) server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    @Before
    fun initApp() {
        AgreementConfig.logout(null)
    }

    /** Logs the seeded personal account in with a token the server issued. */
    fun login(accountId: String = "10001") {
        val token = synchronized(server.store) { server.store.newToken(server.store.byField("account", "accountId", accountId)) }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountInfo = LongMarchUserBean.AccountInfo().apply { this.accountId = accountId }
            accountType = 0
        })
    }

    /** Idles the main looper until the condition holds (answers come from other threads). */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", false)
    }

    /** Texts of the TextViews under a view (laid out rows of a list included). */
    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun RecyclerView.layOut(): RecyclerView { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000); return this }
}
