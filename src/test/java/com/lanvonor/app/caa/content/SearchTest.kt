/*
 * Drives the search screen through both of its triggers, using the shared content fixture from
 * ContentTestBase. A text change alone must run the query and fill the list. After a record is
 * added to server.store, the IME search action must run the query again and find it. Clicking that
 * single result must start the article detail activity with the new record's content id.
 */
package com.lanvonor.app.caa.content

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store.rec

@RunWith(RobolectricTestRunner::class)
class SearchTest : ContentTestBase() {

    @Test
    fun searchAsTypedAndOnImeKeyThenOpenResult() {
        val act = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = act.findViewById<EditText>(R.id.et_search)
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        input.setText("第2期")
        // Polls until the list is visible and holds exactly one row, since the typed query is
        // answered asynchronously; the next assert shows only one fixture title matches.
        waitFor("typed search") { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
        assertEquals(listOf("田径资讯第2期"), texts(list.layOut()))

        input.setText("跳高快讯")
        waitFor("no result") { act.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        // The insert is made while holding the store's monitor, so it cannot interleave with other
        // code that also synchronizes on server.store.
        synchronized(server.store) {
            server.store.insert("content", rec("contentId", 901, "channelId", 2, "subjectId", 2, "title", "跳高快讯", "status", 1, "type", 0))
        }
        // The text is not changed here, so only the IME action can re-run the query; the earlier
        // no-result state proves the same query ran before the insert.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("IME search") { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }

        // The list is laid out again before the lookup, because findViewHolderForAdapterPosition
        // only returns rows that are bound and laid out.
        list.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(ImageTextArticleDetailActivity::class.java.name, next.component!!.className)
        // 901 is the contentId of the record inserted above, so the click opened the result found
        // by the IME search.
        assertEquals(901, next.getIntExtra("airticle_detail_content_id", 0))
    }
}
