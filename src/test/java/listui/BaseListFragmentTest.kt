/*
 * Tests BaseListFragment's paging against a fake backend kept in the companion: items is the whole
 * list, a non-null failure makes each fetch fail, and requests counts fetches, all reset in setUp.
 * Source cuts items into pages, Adapter shows each string in a one-line row, and Page wires both
 * into the fragment. The Rx scheduler handlers are swapped in setUp and reset in tearDown. show()
 * adds a fresh Page to a new activity with commitNow, and the tests read its first page as soon as
 * it returns.
 */
package listui

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adapter.BaseAdapter
import app.util.ApplicationHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.refresh.ListLoadCallback
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListFragmentTest {
    companion object Backend {
        var items: List<String> = emptyList()
        var failure: Throwable? = null
        var requests = 0
    }

    class Source(view: ListLoadCallback<*>) : ListPresenter<String>(view) {
        override fun fetchPage(page: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<String>>> {
            // Counted before the failure check, so failed fetches count too.
            requests++
            failure?.let { return Observable.error(it) }
            // Pages are 1-based: page 3 of size 10 drops 20 rows and takes the last 5 of 25, and a
            // page past the end is empty.
            val rows = items.drop((page - 1) * pageSize).take(pageSize).toMutableList()
            // Ceiling division: 25 items at 10 per page give 34 / 10 = 3 pages, and no items give
            // 0.
            val pageCount = (items.size + pageSize - 1) / pageSize
            return Observable.just(BaseResponse("", ConditionBean(pageCount, pageSize, page, items.size, rows), 0, true))
        }
    }

    class Adapter : BaseAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    class Page : BaseListFragment<String, Source, Adapter>() {
        override fun createAdapter() = Adapter()
        override fun createPresenter() = Source(this)
    }

    private fun rows(prefix: String, n: Int) = (1..n).map { "$prefix$it" }

    private fun show(): Page {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Before
    fun setUp() {
        ApplicationHolder.init(RuntimeEnvironment.getApplication())
        // Trampoline runs each scheduled task on the calling thread, so a fetch and its result
        // finish inside the call that started it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        items = rows("a", 25)
        failure = null
        requests = 0
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun firstPageThenLoadMoreAppendsUntilTheLastPage() {
        val page = show()
        // The first page holds 10 rows, the fragment's page size in these tests.
        assertEquals(rows("a", 10), page.adapter.data)
        page.onLoadMore()
        assertEquals(rows("a", 20), page.adapter.data)
        page.onLoadMore()
        assertEquals(rows("a", 25), page.adapter.data)
        page.onLoadMore()
        // The fourth load more, after the third and last page, made no request.
        assertEquals(3, requests)
    }

    @Test
    fun refreshReplacesTheList() {
        val page = show()
        page.onLoadMore()
        items = rows("b", 12)
        // Refresh fetches page 1 of the new list and replaces the rows, and the next load more
        // continues from there: 10 + 2 of the 12.
        page.onRefresh()
        assertEquals(rows("b", 10), page.adapter.data)
        page.onLoadMore()
        assertEquals(rows("b", 12), page.adapter.data)
    }

    @Test
    fun emptyFirstPageShowsTheNoDataPage() {
        items = emptyList()
        val page = show()
        assertTrue(page.adapter.data.isEmpty())
        assertTrue(page.adapter.hasEmptyView())
        assertEquals("暂无数据", page.emptyView.findViewById<TextView>(R.id.error_text).text.toString())
        assertEquals(View.GONE, page.emptyView.findViewById<View>(R.id.error_reload_text).visibility)
        // a first page handed over empty without an error shows it too, in place of the old rows
        items = rows("a", 3)
        val shown = show()
        shown.onLoaded(emptyList(), true, null)
        // show() had already loaded the three rows, and the empty first page removes them.
        assertTrue(shown.adapter.data.isEmpty())
        assertEquals("暂无数据", shown.emptyView.findViewById<TextView>(R.id.error_text).text.toString())
    }

    @Test
    fun failedFirstPageShowsTheNetworkPageAndItsButtonReloads() {
        failure = ConnectException()
        val page = show()
        assertEquals("暂无网络", page.emptyView.findViewById<TextView>(R.id.error_text).text.toString())
        val button = page.emptyView.findViewById<TextView>(R.id.error_reload_text)
        assertEquals(View.VISIBLE, button.visibility)
        failure = null
        // With failure cleared, the reload button fetches the first page again and the empty view
        // goes away.
        button.performClick()
        assertEquals(rows("a", 10), page.adapter.data)
        assertTrue(!page.adapter.hasEmptyView())
    }
}
