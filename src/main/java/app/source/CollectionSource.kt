package app.source

import app.api.ApiServiceHolder
import com.lanvonor.app.caa.ui.my.bean.CollectionDataBean
import listui.ListPresenter
import ui.refresh.ListLoadCallback

/** The user's collected ("collect") or read ("history") articles, a page at a time. */
class CollectionSource(private val type: String, view: ListLoadCallback<*>) : ListPresenter<CollectionDataBean>(view) {
    override fun fetchPage(page: Int, pageSize: Int) =
        ApiServiceHolder.getService().getCollectionContactList(type, pageSize, page)
}
