package contract

import app.my.contract.AttentionCallback

/** The follow/fans list as its presenter sees it: the row whose follow request went through flips its state. */
interface AttentionAndFansView : AttentionCallback {
    fun toggleItemStatus(i: Int)

    override fun onRefresh(position: Int) = toggleItemStatus(position)
}
