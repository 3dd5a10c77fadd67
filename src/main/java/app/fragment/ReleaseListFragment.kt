/*
 * Lists the releases of the account whose id comes from the "targetAccountId" argument. An inline
 * ListPresenter fetches each page from the API service with the "release" key. Before the base
 * class handles a page, each item's coverUrl is derived from its coverUrls. The no-data page gets
 * its own image and message, and tapping a type-0 item opens the article detail.
 */
package app.fragment

import app.api.ApiServiceHolder
import app.common.ItemTypeParser
import app.my.adapter.ReleaseAdapter
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.bean.ReleaseDataBean
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.network.responseHandle.ApiException
import listui.BaseListFragment
import listui.ListPresenter

class ReleaseListFragment :
    BaseListFragment<ReleaseDataBean, ListPresenter<ReleaseDataBean>, ReleaseAdapter>() {

    override fun getDefaultPageData(type: DefaultPageUtils.TYPE): DefaultPageUtils.DefaultPageBean {
        if (type == DefaultPageUtils.TYPE.NO_DATA) {
            // Only NO_DATA is customised. The release image and message are applied to the result
            // of copy(), not to the bean the base class returned. Every other type gets the base
            // default unchanged.
            return super.getDefaultPageData(type).copy().apply {
                errorImg = R.drawable.icon_no_data_release
                errorMsg = "暂无发布"
            }
        }
        return super.getDefaultPageData(type)
    }

    override fun onLoaded(list: List<ReleaseDataBean>?, canLoadMore: Boolean, e: ApiException?) {
        list?.forEach {
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }

        super.onLoaded(list, canLoadMore, e)
    }

    override fun createAdapter() = ReleaseAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (this.data[position].type == 0) {
                ImageTextArticleDetailActivity.launch(context, this.data[position].contentId)
            }
        }
    }

    override fun createPresenter(): ListPresenter<ReleaseDataBean> {
        return object : ListPresenter<ReleaseDataBean>(this@ReleaseListFragment) {
            /**
             * Missing arguments or a missing key fall back to an empty account id. The API takes
             * pageSize before page, the reverse of fetchPage's own parameter order.
             */
            override fun fetchPage(page: Int, pageSize: Int) =
                ApiServiceHolder.getService().getReleaseContactList(
                    arguments?.getString("targetAccountId") ?: "",
                    "release",
                    pageSize,
                    page,
                )
        }
    }
}
