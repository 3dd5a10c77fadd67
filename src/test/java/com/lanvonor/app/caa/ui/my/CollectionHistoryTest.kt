/*
 * Checks the collection and history lists against the stub server under Robolectric. loginWith
 * adds one row to the chosen table that links user 10001 to the first content item of type "0". It
 * logs in with a fresh token and returns that item's title, which each test waits for in its
 * fragment's adapter. The history test also clears the list and checks the server rows and the
 * clear button.
 */
package com.lanvonor.app.caa.ui.my

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.AgreementConfig
import app.fragment.CollectionFragment
import app.fragment.HistoryCollectionFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.activity.CollectionActivity
import com.lanvonor.app.caa.ui.my.activity.HistoryActivity
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CollectionHistoryTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    /**
     * Up to 400 rounds of 25 ms, about 10 s in all. An exception thrown by cond counts as false,
     * so a condition may touch views or data that do not exist yet.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    private fun loginWith(table: String): String {
        val st = server.store
        synchronized(st) {
            // Reuses account 10001 if the store already has it, otherwise inserts it. Both tests
            // can therefore call this in either order.
            val acc = st.byField("account", "accountId", "10001")
                ?: st.insert("account", Store.rec("accountId", "10001", "accountPhone", "13800000000"))
            val c = st.first("content") { Store.str(it, "type") == "0" }
            st.insert(table, Store.rec("userId", "10001", "contentId", Store.str(c, "id"), "createTime", "2026-12-01 10:00:00"))
            AgreementConfig.login(LongMarchUserBean().apply {
                token = st.newToken(acc)
                accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "10001" }
            })
            // Fails with a null-pointer error if the chosen content has no title.
            return Store.str(c, "title")!!
        }
    }

    /**
     * Unchecked cast of the activity's first fragment; the test relies on the list fragment being
     * first.
     */
    private fun <F> fragmentOf(a: FragmentActivity) = a.supportFragmentManager.fragments[0] as F

    @Test
    fun collectedArticlesListedAndOpen() {
        val title = loginWith("collect")
        val a = Robolectric.buildActivity(CollectionActivity::class.java).setup().visible().get()
        val f = fragmentOf<CollectionFragment>(a)
        waitFor("collection") { f.adapter.data.any { it.title == title } }
        // Data arrival is not enough: the RecyclerView lays out its rows in a later pass, so the
        // test also waits for row 0 to exist.
        waitFor("row") { f.recyclerView.findViewHolderForAdapterPosition(0) != null }
        f.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ImageTextArticleDetailActivity::class.java.name, shadowOf(a as Activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun historyListedThenClearedOnServer() {
        val title = loginWith("history")
        val a = Robolectric.buildActivity(HistoryActivity::class.java).setup().visible().get()
        val f = fragmentOf<HistoryCollectionFragment>(a)
        waitFor("history") { f.adapter.data.any { it.title == title } }
        // The clear button shows only while there is history.
        assertEquals(View.VISIBLE, a.clearButton?.visibility)
        a.findViewById<View>(R.id.ivRightBt).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // Both sides must be empty: the server rows for user 10001 and the adapter's local list.
        waitFor("cleared") { server.store.where("history") { Store.str(it, "userId") == "10001" }.isEmpty() && f.adapter.data.isEmpty() }
        // Hidden means INVISIBLE here, not GONE.
        waitFor("button hidden") { a.clearButton?.visibility == View.INVISIBLE }
        assertTrue(server.store.where("history") { Store.str(it, "userId") == "10001" }.isEmpty())
    }
}
