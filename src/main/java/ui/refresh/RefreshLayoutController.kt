/*
 * Adapts a SmartRefreshLayout to RefreshController by passing each call straight to the layout. It
 * registers itself as the layout's refresh and load-more listener and keeps the app's
 * RefreshListener and LoadMoreListener in fields. When the layout fires onRefresh or onLoadMore,
 * it forwards the event to the listener that was set last. No gesture reaches app code until the
 * matching setter has run.
 */
package ui.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshLayoutController(private val refreshLayout: SmartRefreshLayout) :
    RefreshController, OnRefreshListener, OnLoadMoreListener {
    private var refreshListener: RefreshListener? = null
    private var loadMoreListener: LoadMoreListener? = null
    override val isRefreshing: Boolean
        get() = refreshLayout.isRefreshing

    override fun finishRefresh(success: Boolean) {
        refreshLayout.finishRefresh(success)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.setEnableRefresh(enabled)
    }

    override fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
        // Registers this adapter rather than the app listener, so onLoadMore can forward to
        // loadMoreListener; a second call only replaces the stored listener.
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun finishLoadMore() {
        refreshLayout.finishLoadMore()
    }

    override fun setRefreshListener(listener: RefreshListener) {
        refreshListener = listener
        // Same pattern: the layout calls back into onRefresh, which forwards to refreshListener.
        refreshLayout.setOnRefreshListener(this)
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        refreshLayout.setEnableLoadMore(enabled)
    }

    /**
     * Scroll enabling is mapped onto the layout's over-scroll dragging flag.
     */
    override fun setScrollEnabled(enabled: Boolean) {
        refreshLayout.setEnableOverScrollDrag(enabled)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshListener?.onRefresh()
    }

    /**
     * The layout argument is ignored, and with no loadMoreListener set this does nothing.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreListener?.onLoadMore()
    }
}
