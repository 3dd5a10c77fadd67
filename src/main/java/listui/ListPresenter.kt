/*
 * Drives paged loading for a list screen: subclasses give fetchPage, and loadData fetches on the
 * io scheduler, delivers on the main thread bound to the view's lifecycle, and reports to the view
 * as a ListLoadCallback. It tracks both the page asked for and the last page with rows, so after a
 * failed or empty load getNextPage asks for the same page again.
 */
package listui

import app.base.presenter.BasePresenter
import app.base.view.BaseView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.refresh.ListLoadCallback

/**
 * Pages a list for a ListLoadCallback: fetchPage fetches one page, loadData hands it on. An empty
 * page arrives as error NO_DATA, a failed connection as NO_NETWORK.
 */
abstract class ListPresenter<D>(private val view: ListLoadCallback<*>) :
    BasePresenter<BaseView, Any>(view) {

    var showLoading = false
    var pageSize = PAGE_SIZE

    /** The page last asked for. */
    var page = FIRST_PAGE
        private set

    /** The last page that came back with data. */
    private var loadedPage = FIRST_PAGE - 1

    fun getView(): ListLoadCallback<*> = view

    fun isFirstPage(): Boolean = page == FIRST_PAGE

    /**
     * Page 2 loaded and page 3 failed: page is 3 and this returns 3, retrying it.
     */
    fun getNextPage(): Int = loadedPage + 1

    abstract fun fetchPage(page: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<D>>>

    @Suppress("UNCHECKED_CAST")
    fun loadData(page: Int, refresh: Boolean) {
        val callback = view as ListLoadCallback<D>
        this.page = page
        // Captured once, so a change to showLoading during the request neither leaves a dialog
        // shown nor hides one that was never shown.
        val loading = showLoading
        if (loading) view.showLoading()
        fetchPage(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindToLifecycle())
            .subscribe(object : ApiCallback<ConditionBean<D>>() {
                override fun onSuccess(data: ConditionBean<D>?) {
                    if (loading) view.hideLoading()
                    val list = data?.results
                    // Null data, null results and an empty list all count as no data and end
                    // paging.
                    if (list.isNullOrEmpty()) {
                        callback.setHasMore(false)
                        callback.onLoaded(null, refresh, ApiException(NO_DATA))
                    } else {
                        loadedPage = page
                        // A null isLastPage counts as the last page; only an explicit false keeps
                        // paging.
                        callback.setHasMore(data.isLastPage == false)
                        callback.onLoaded(list, refresh, null)
                    }
                }

                override fun onFailure(e: ApiException) {
                    if (loading) view.hideLoading()
                    // Connection errors are recoded as NO_NETWORK; other codes pass through
                    // unchanged, and hasMore is left as it was.
                    if (e.errorCode == ApiException.EXCEPTION_CODE_HTTP_CONNECT_ERROR) e.errorCode = NO_NETWORK
                    callback.onLoaded(null, refresh, e)
                }
            })
    }

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 10
        const val NO_NETWORK = 4
        const val NO_DATA = 1008
    }
}
