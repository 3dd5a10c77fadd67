package ui.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import nb.f_2
import qb.e_2
import qb.g_2

internal class RefreshLayoutController(private val refreshLayout: SmartRefreshLayout) :
    RefreshController, g_2, e_2 {
    private var refreshListener: RefreshListener? = null
    private var loadMoreListener: LoadMoreListener? = null
    override val isRefreshing: Boolean
        get() = refreshLayout.C()

    override fun finishRefresh(success: Boolean) {
        refreshLayout.p()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.I(enabled)
    }

    override fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
        // Registers this controller, not the listener, so calling again only swaps the stored
        // listener.
        refreshLayout.K(this)
    }

    override fun finishLoadMore() {
        refreshLayout.y()
    }

    override fun setRefreshListener(listener: RefreshListener) {
        refreshListener = listener
        // Same pattern: the layout calls back into l, which forwards to refreshListener.
        refreshLayout.L(this)
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        refreshLayout.H(enabled)
    }

    override fun setScrollEnabled(enabled: Boolean) {
        refreshLayout.x(enabled)
    }

    override fun l(refreshLayout: f_2) {
        // Does nothing until setRefreshListener has been called.
        refreshListener?.onRefresh()
    }

    override fun i(refreshLayout: f_2) {
        // Does nothing until setLoadMoreListener has been called.
        loadMoreListener?.onLoadMore()
    }
}
