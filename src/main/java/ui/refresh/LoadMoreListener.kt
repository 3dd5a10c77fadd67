package ui.refresh

interface LoadMoreListener {
    /**
     * Called by RefreshLayoutController when its layout asks for the next page.
     */
    fun onLoadMore()
}
