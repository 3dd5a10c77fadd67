/*
 * Builds the main screen as a logged-in user, moves to its second tab, and finds the whole-page
 * fragment inside the nested fragment managers. It then checks what that page's lists, banner and
 * links show and start. Each click is checked through Robolectric's record of started activities.
 * The last part builds the match detail activity from the recorded intent and books from there. It
 * then waits for the tab's grid row to show its alarm icon.
 */
package com.lanvonor.app.caa.ui.match

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.content.ContentTestBase
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.activity.CommonMultiItemListActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.ui.match.activity.MoreLiveActivity
import com.synonor.video.bean.MatchListBean
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Match tab of the main screen: banners, match news and lives, what they open, and bookings made on a live's page. */
@RunWith(RobolectricTestRunner::class)
class MatchPageTest : ContentTestBase() {

    @Test
    fun matchTabListsAndOpensLivesNewsAndFollowsBookings() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 selects the Match tab. Idling the main looper lets the fragment transactions
        // posted by the switch run before the fragments are looked up.
        main.selectTab(1)
        shadowOf(getMainLooper()).idle()
        // single() fails the test if no matching fragment is attached, or more than one, at either
        // level.
        val page = main.supportFragmentManager.fragments.filterIsInstance<MatchFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<WholePageFragment>().single()
        val root = page.requireView()
        fun list(id: Int) = root.findViewById<RecyclerView>(id).layOut()
        waitFor("lives") { texts(list(R.id.rv_live)).containsAll(listOf("马拉松精英赛", "青年赛 女子400米")) }
        waitFor("news") { texts(list(R.id.rv_news)).any { it.contains("田径资讯第9期") } }
        waitFor("banners") { root.findViewById<Banner<*, *>>(R.id.banner).adapter?.realCount == 1 }
        // Only the first three characters of each row are compared, so a status label followed by
        // more text still matches. The set also ignores row order.
        assertEquals(setOf("直播中", "准备中"), texts(list(R.id.rv_two_live)).map { it.take(3) }.toSet()) // the two top lives
        // Each call takes the next recorded start, so the opened() calls must follow the clicks in
        // the same order. A click that starts nothing makes the call fail.
        fun opened(cls: Class<*>): Intent = shadowOf(main).nextStartedActivity.also { assertEquals(cls.name, it.component?.className) }

        list(R.id.rv_news).getChildAt(0).performClick()
        opened(ImageTextArticleDetailActivity::class.java)
        root.findViewById<View>(R.id.tv_news_more).performClick()
        // The news "more" link must pass a Children bean under the key bean whose channelId is 6.
        assertEquals(6, (opened(CommonMultiItemListActivity::class.java).getSerializableExtra("bean") as Children).channelId)
        root.findViewById<View>(R.id.tv_live_more).performClick()
        opened(MoreLiveActivity::class.java)

        // book the upcoming live on its page: the grid row gets its alarm
        val grid = list(R.id.rv_live)
        // The row is found by its text rather than by position. Its index is reused after booking,
        // so the grid must keep that live in the same child slot.
        val row = (0 until grid.childCount).first { texts(grid.getChildAt(it)).contains("马拉松精英赛") }
        assertEquals(View.INVISIBLE, grid.getChildAt(row).findViewById<View>(R.id.iv_alarm).visibility)
        grid.getChildAt(row).performClick()
        val detailIntent = opened(MatchDetailActivity::class.java)
        assertEquals("马拉松精英赛", (detailIntent.getSerializableExtra("live_matches_detail_bean_key") as MatchListBean).title)
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, detailIntent).setup().get()
        detail.findViewById<View>(R.id.linAppointment).performClick()
        // The booking is made on a separate activity instance, so the grid row changes only once
        // that result reaches this page. Polling covers the asynchronous request.
        waitFor("booked") { list(R.id.rv_live).getChildAt(row).findViewById<View>(R.id.iv_alarm).visibility == View.VISIBLE }
    }
}
