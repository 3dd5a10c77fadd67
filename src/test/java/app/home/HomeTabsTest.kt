/*
 * Drives the main screen's Home tab against the server that ContentTestBase starts. It checks the
 * tab fragments and titles, the search and publish buttons, and the content, banner, event-page
 * and label behaviour of several tabs. open builds MainActivity and waits until HomeFragment has a
 * pager adapter; tab taps a title and waits until that page is current, created and resumed. Each
 * started activity is read as the next Intent from the activity's shadow, so the queue is emptied
 * first wherever earlier steps may have started others.
 */
package app.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.home.news.HomeFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.content.ContentTestBase
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.article.EditArticleActivity
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.*
import com.lanvonor.app.caa.ui.home.activity.SearchActivity
import com.lanvonor.app.caa.ui.home.adapter.FitnessHallLabelAdapter
import com.lanvonor.app.caa.ui.home.bean.Children
import com.synonor.account.activity.SelectAccountActivity
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : ContentTestBase() {
    /**
     * Runs once after every test of this class and removes the property that ContentTestBase sets,
     * so later classes in the same JVM do not pick it up.
     */
    companion object {
        /** Tests without the stand-in server that run later in this JVM keep their own environment. */
        @JvmStatic @AfterClass
        fun clearServer() { System.clearProperty("caa.server") }
    }

    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * This is looked up on every access because home is reassigned by each call to open.
     */
    private val pager get() = home.requireView().findViewById<ViewPager>(R.id.viewPager)

    /** Opens the main screen as the launcher does and waits for the Home tab's channels. */
    private fun open(): List<Fragment> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Channels arrive from the server on other threads, so the adapter exists only after
        // waitFor has idled the looper long enough.
        waitFor("channels") { home.pagerAdapter != null }
        // getItem is called for each index, so the fragments come back in tab order.
        return (0 until home.pagerAdapter!!.count).map { home.pagerAdapter!!.getItem(it) }
    }

    /** Taps the title of the tab at [i]. */
    private fun <T : Fragment> tab(i: Int): T {
        // Titles are the TextViews found by walking the tab layout depth-first, so index i is the
        // i-th TextView in view order.
        titles(home.requireView().findViewById(R.id.tabLayout))[i].performClick()
        // Three conditions must all hold: the pager is on i, the child fragment manager holds more
        // than i fragments, and page i is resumed. Together they mean the page's view and lists
        // exist when the caller touches them.
        waitFor("tab $i") { pager.currentItem == i && home.childFragmentManager.fragments.size > i && home.pagerAdapter!!.getItem(i).isResumed }
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST") return home.pagerAdapter!!.getItem(i) as T
    }

    /**
     * Collects TextViews depth-first. Any leaf view that is not a TextView adds nothing.
     */
    private fun titles(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { titles(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    /**
     * Gives null when no start is queued. Callers dereference the result, so a click that starts
     * nothing fails the test.
     */
    private fun next(): Intent = shadowOf(main).nextStartedActivity

    /**
     * Lays the list out so its rows are attached children that texts and
     * findViewHolderForAdapterPosition can reach.
     */
    private fun list(f: Fragment, id: Int = R.id.recyclerView) = f.requireView().findViewById<RecyclerView>(id).layOut()

    @Test
    fun homeTabsSearchAndPublish() {
        val tabs = open()
        // The six page classes are asserted in pager order, and the titles on the next line follow
        // that same order.
        assertEquals(listOf(HomeTabRecommendFragment::class.java, app.home.news.HomeTabNewsFragment::class.java, HomeTabNationalTeamFragment::class.java,
            HomeTabRunChinaFragment::class.java, HomeTabFitnessHallFragment::class.java, HomeTabVipFragment::class.java), tabs.map { it.javaClass })
        assertEquals(listOf("推荐", "新闻", "国家队", "跑遍中国", "健身", "协会"), texts(home.requireView().findViewById(R.id.tabLayout)))
        // Empties the intents started while the screen opened, so each next() below sees only the
        // result of its own click.
        while (shadowOf(main).nextStartedActivity != null) { }
        home.requireView().findViewById<View>(R.id.tv_search).performClick()
        assertEquals(SearchActivity::class.java.name, next().component!!.className)
        home.requireView().findViewById<View>(R.id.tv_release).performClick()
        assertEquals(SelectAccountActivity::class.java.name, next().component!!.className)
        titles(home.requireView().findViewById(R.id.tabLayout))[5].performClick() // the association tab asks a logged-out user to log in
        // The pager still moves to index 5 although the login screen is started.
        assertEquals(5, pager.currentItem)
        assertEquals(SelectAccountActivity::class.java.name, next().component!!.className)
        // After login, the same publish button opens the article editor instead of the account
        // screen.
        login()
        home.requireView().findViewById<View>(R.id.tv_release).performClick()
        assertEquals(EditArticleActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun recommendBannersContentAndClicks() {
        // The store is shared with the server's threads, so it is read and changed only under its
        // lock. The banner record gets its jumpUrl before the app loads it.
        val banner = synchronized(server.store) { server.store.byField("carousel", "carouselName", "首页推荐") }
        val url = server.baseUrl() + "pages/banner"
        synchronized(server.store) { banner.addProperty("jumpUrl", url) }
        open()
        val rec = tab<HomeTabRecommendFragment>(0)
        waitFor("content") { texts(list(rec)).let { t -> t.any { it.endsWith("田径资讯第1期") } && t.any { it.endsWith("田径资讯第10期") } } }
        val bv = list(rec).findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        // The wait holds until the banner adapter reports exactly one real item, which is the
        // single carousel record.
        waitFor("banner") { bv.adapter != null && bv.adapter.realCount == 1 }
        while (shadowOf(main).nextStartedActivity != null) { }
        // The banner's ViewPager2 holds its pages in a RecyclerView child, which is laid out here
        // so that page 0 has a view to click.
        val pages = bv.viewPager2.getChildAt(0) as RecyclerView
        pages.layOut()
        pages.getChildAt(0).performClick()
        next().let { assertEquals(WebViewActivity::class.java.name, it.component!!.className); assertEquals(url, it.getStringExtra("web_url")) }
        // The row at adapter position 1 opens the article detail, and its content id 1 travels
        // under the extra key exactly as spelled.
        list(rec).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        next().let { assertEquals(ImageTextArticleDetailActivity::class.java.name, it.component!!.className); assertEquals(1, it.getIntExtra("airticle_detail_content_id", 0)) }
        // jumpUrl is reset to empty because the record lives in the shared store that later tests
        // read.
        synchronized(server.store) { banner.addProperty("jumpUrl", "") }
    }

    @Test
    fun runTabContentAndEventPages() {
        open()
        val run = tab<HomeTabRunChinaFragment>(3)
        waitFor("run content") { texts(list(run)).any { it.endsWith("田径资讯第7期") } }
        while (shadowOf(main).nextStartedActivity != null) { }
        list(run).findViewById<View>(R.id.top_view).performClick()
        // The top view starts a web page, and only its title extra is checked.
        assertEquals("赛事介绍", next().getStringExtra("web_title"))
        list(run).findViewById<View>(R.id.iv_run_china).performClick()
        // The run-china image opens a WebViewActivity on H5Urls.mainPageUrl.
        next().let { assertEquals(WebViewActivity::class.java.name, it.component!!.className); assertEquals(app.common.H5Urls.mainPageUrl, it.getStringExtra("web_url")) }
    }

    @Test
    fun fitnessLabelsSwitchSubjectLists() {
        open()
        val fit = tab<HomeTabFitnessHallFragment>(4)
        val labels = list(fit, R.id.rv_top_item)
        // The two label texts must appear exactly, and in this order.
        waitFor("labels") { texts(labels.layOut()) == listOf("跑步", "力量") }
        val pages = fit.childFragmentManager.fragments.filterIsInstance<HomeTabFitnessHallChildFragment>()
        // Each child page carries its Children under the "bean" argument, in the same order as the
        // labels.
        assertEquals(listOf("跑步", "力量"), pages.map { (it.requireArguments().getSerializable("bean") as Children).subjectName })
        waitFor("running list") { texts(list(pages[0])).any { it.endsWith("田径资讯第8期") } }
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val vp = fit.requireView().findViewById<ViewPager>(R.id.viewPager)
        waitFor("second page") { vp.currentItem == 1 }
        // Clicking label 1 switched the pager to page 1. The select flags read [false, true], so
        // only the tapped label is marked.
        assertEquals(listOf(false, true), (labels.adapter as FitnessHallLabelAdapter).data.map { (it as Children).select })
    }
}
