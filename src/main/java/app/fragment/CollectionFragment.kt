/*
 * Lists the user's collected content through CollectionSource with the type "collect". It fills
 * each item's cover before the item reaches the adapter, and it opens the article page when an
 * image-text item is tapped.
 */
package app.fragment

import app.common.ItemTypeParser
import app.my.adapter.CollectionPictureAdapter
import app.source.CollectionSource
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.bean.CollectionDataBean
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.network.responseHandle.ApiException
import listui.BaseListFragment

class CollectionFragment :
    BaseListFragment<CollectionDataBean, CollectionSource, CollectionPictureAdapter>() {

    override fun createAdapter(): CollectionPictureAdapter {
        return CollectionPictureAdapter().apply {
            setOnItemClickListener { baseAdapter, view, position ->
                if (data[position].type == 0) {
                    ImageTextArticleDetailActivity.launch(
                        this@CollectionFragment.context,
                        data[position].contentId
                    )
                }
            }
        }
    }

    override fun getDefaultPageData(type: DefaultPageUtils.TYPE): DefaultPageUtils.DefaultPageBean {
        return when (type) {
            DefaultPageUtils.TYPE.NO_DATA -> {
                // NO_DATA uses a copy() of the base bean with its own message; every other type
                // returns the base data as is.
                super.getDefaultPageData(type).copy().apply {
                    errorMsg = "暂无收藏"
                }
            }
            else -> super.getDefaultPageData(type)
        }

    }

    override fun onLoaded(list: List<CollectionDataBean>?, isRefresh: Boolean, error: ApiException?) {
        list?.forEach {
            // coverUrl is derived from coverUrls by ItemTypeParser before super.onLoaded, so the
            // adapter already sees it.
            it.coverUrl =  ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }
        super.onLoaded(list, isRefresh, error)
    }

    override fun createPresenter(): CollectionSource {
        return CollectionSource("collect",this)
    }
}
