/*
 * Covers the attention tab and the followed-people screen against the shared store. find searches
 * a view tree depth-first for the first TextView whose text matches exactly. The first test hosts
 * HomeTabAttentionFragment and waits for a seeded article and a recommended account in its list.
 * The second seeds one follow, lets AttentionMoreActivity load it, then removes the row and checks
 * that selecting the person and tapping the done text writes it back.
 */
package com.lanvonor.app.caa.content

import android.view.View
import android.widget.TextView
import com.lanvonor.app.caa.ui.home.HomeTabAttentionFragment
import com.lanvonor.app.caa.ui.home.activity.AttentionMoreActivity
import fragments.AttentionFansFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.Store.rec
import stubserver.Store.str

@RunWith(RobolectricTestRunner::class)
class AttentionMoreTest : ContentTestBase() {

    /**
     * Returns null when no TextView matches, and the caller's !! turns that into a failure.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun attentionTabListsMayLikeContentUnderRecommendedPeople() {
        login()
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = HomeTabAttentionFragment()
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.lanvonor.app.caa.R.id.recyclerView)
        waitFor("may-like content and people") {
            val shown = texts(list.layOut())
            shown.any { it.contains("田径资讯第1期") } && shown.contains("测试机构")
        }
    }

    @Test
    fun followedPeopleListedSelectedAndCommitted() {
        login()
        val follow = server.store.table("follow")
        // Under the store lock, every follow of user 10001 is cleared and one row to 20001 is
        // inserted, so the list starts from a known follow.
        synchronized(server.store) { follow.removeIf { str(it, "userId") == "10001" }; server.store.insert("follow", rec("userId", "10001", "targetId", "20001", "createTime", "2026-01-01 00:00:00")) }
        val act = Robolectric.buildActivity(AttentionMoreActivity::class.java).setup().get()
        val frag = act.supportFragmentManager.fragments.filterIsInstance<AttentionFansFragment>().first()
        waitFor("list") { frag.adapter.data.any { it.userName == "测试机构" } }
        // The row is removed after the list has loaded, so the final wait passes only if the
        // commit writes it again.
        synchronized(server.store) { follow.removeIf { str(it, "userId") == "10001" } }
        frag.recyclerView.layOut()
        frag.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping row 0 sets that entry's friendStatus.
        assertTrue(frag.adapter.data[0].friendStatus)
        // The done control is found by its text anywhere in the window's view tree.
        act.window.decorView.find("完成")!!.performClick()
        waitFor("follow committed") { follow.any { str(it, "userId") == "10001" && str(it, "targetId") == "20001" } }
    }
}
