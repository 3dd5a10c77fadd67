/*
 * A view callback that receives a loaded list, whether it was a refresh, any ApiException, and
 * whether more items remain.
 */
package ui.refresh

import app.base.view.BaseView
import com.synonor.network.responseHandle.ApiException

interface ListLoadCallback<T> : BaseView {
    fun onLoaded(list: List<@JvmSuppressWildcards T>?, refresh: Boolean, e: ApiException?)
    fun setHasMore(hasMore: Boolean)
}
