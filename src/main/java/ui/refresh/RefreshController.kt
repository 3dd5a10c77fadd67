/*
 * Abstracts a pull-to-refresh container: it reads refresh state, ends refresh or load-more,
 * toggles features, and registers refresh and load-more listeners.
 */
package ui.refresh

interface RefreshController {
    val isRefreshing: Boolean
    fun finishRefresh(success: Boolean)
    fun setRefreshEnabled(enabled: Boolean)
    fun setLoadMoreListener(listener: LoadMoreListener)
    fun finishLoadMore()
    fun setRefreshListener(listener: RefreshListener)
    fun setLoadMoreEnabled(enabled: Boolean)
    fun setScrollEnabled(enabled: Boolean)
}
