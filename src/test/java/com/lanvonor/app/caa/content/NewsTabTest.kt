/*
 * Hosts HomeTabNewsFragment with the news channel from the API. It checks the announcement and
 * advisory sections, their update-time labels, and the label strip. page(i) lays out the list of
 * child fragment i: index 0 shows announcements and index 1 advisory items. Clicking the advisory
 * header fills the second list, and clicking a label opens CommonArticleListActivity with that
 * label's Children.
 */
package com.lanvonor.app.caa.content

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServiceHolder
import app.home.news.ArticleListFragment
import app.home.news.HomeTabNewsFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.activity.CommonArticleListActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTabTest : ContentTestBase() {

    @Test
    fun announcementsAdvisoryAndLabelStrip() {
        val news = ApiServiceHolder.service.listChannelAndSubject().blockingFirst().data!!.first { it.type == "news" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = HomeTabNewsFragment().apply { arguments = Bundle().apply { putSerializable("bean", news) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = tab.requireView()
        assertEquals("公告", root.findViewById<TextView>(R.id.tv_announcement).text.toString())
        assertEquals("资讯", root.findViewById<TextView>(R.id.tv_advisory).text.toString())
        // The child fragment is looked up on every call inside waitFor, so a fragment created
        // later is still found.
        fun page(i: Int) = texts(tab.childFragmentManager.fragments[i].requireView().findViewById<RecyclerView>(R.id.recyclerView).layOut())
        waitFor("announcements") { page(0).contains("田径资讯第4期") }
        root.findViewById<View>(R.id.lin_advisory).performClick()
        waitFor("advisory") { page(1).any { it.contains("田径资讯第5期") } }
        // Both time labels must start with the update prefix once their lists have loaded.
        waitFor("advisory time") { root.findViewById<TextView>(R.id.tv_advisory_time).text.startsWith("更新于") }
        waitFor("update time") { root.findViewById<TextView>(R.id.tv_announcement_time).text.startsWith("更新于") }
        // a later page without articles leaves the label as it was
        val shown = root.findViewById<TextView>(R.id.tv_announcement_time).text.toString()
        (tab.childFragmentManager.fragments[0] as ArticleListFragment).onLoaded(emptyList(), true, null)
        // An onLoaded call with an empty list and true as its second argument must leave the
        // announcement time text as it was.
        assertEquals(shown, root.findViewById<TextView>(R.id.tv_announcement_time).text.toString())

        val labels = root.findViewById<RecyclerView>(R.id.rv_news_label).layOut()
        assertEquals(listOf("国内", "国际"), texts(labels))
        // Position 1 is the second label, and its Children reaches the started activity under the
        // "bean" extra.
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CommonArticleListActivity::class.java.name, next.component!!.className)
        assertTrue((next.getSerializableExtra("bean") as Children).subjectName == "国际")
    }
}
