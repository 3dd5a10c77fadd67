/*
 * Shows a paged list of items loaded by a CollectionSource built with the "history" key. Each
 * loaded page sets the host HistoryActivity's clear button visibility and fills every item's
 * coverUrl before the base list fragment receives the page. Tapping an item whose type is 0 opens
 * the image-text article detail screen.
 */
package app.fragment

import android.view.View
import app.common.ItemTypeParser
import app.source.CollectionSource
import app.my.adapter.CollectionTimeAdapter
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.activity.HistoryActivity
import com.lanvonor.app.caa.ui.my.bean.CollectionDataBean
import com.synonor.network.responseHandle.ApiException
import listui.BaseListFragment

class HistoryCollectionFragment :
    BaseListFragment<CollectionDataBean, CollectionSource, CollectionTimeAdapter>() {

    override fun onLoaded(list: List<CollectionDataBean>?, canLoadMore: Boolean, e: ApiException?) {
        // A null list hides the clear button but keeps its layout space (INVISIBLE). An empty
        // non-null list still shows the button. The as? cast yields null in any other host
        // activity, so nothing changes there.
        if (list == null) {
            (activity as? HistoryActivity)?.clearButton?.visibility = View.INVISIBLE
        } else {
            (activity as? HistoryActivity)?.clearButton?.visibility = View.VISIBLE
        }
        list?.forEach {
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }

        // Runs after the cover parsing, so the base class receives the beans with coverUrl already
        // set.
        super.onLoaded(list, canLoadMore, e)
    }

    override fun createAdapter() = CollectionTimeAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (data[position].type == 0) {
                ImageTextArticleDetailActivity.launch(context, data[position].contentId)
            }
        }
    }

    override fun createPresenter(): CollectionSource {
        return CollectionSource("history", this)
    }

}
