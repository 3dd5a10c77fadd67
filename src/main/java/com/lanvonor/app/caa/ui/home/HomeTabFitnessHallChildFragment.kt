/*
 * One page of the fitness-hall pager that lists content loaded by ChannelContentPresenter for the
 * channel and subject in the Children argument "bean". Cover URLs are resolved on each loaded item
 * before the base list shows it. Tapping an item may open its article, and every tap records the
 * item's id.
 */
package com.lanvonor.app.caa.ui.home

import app.home.adapter.CommonPictureAdapter
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.network.responseHandle.ApiException
import app.common.CommonHelper
import app.common.ItemTypeParser
import listui.BaseListFragment
import app.home.presenter.ChannelContentPresenter

class HomeTabFitnessHallChildFragment :
    BaseListFragment<Result, ChannelContentPresenter, CommonPictureAdapter>() {
    override fun onLoaded(list: List<Result>?, refresh: Boolean, exception: ApiException?) {
        list?.forEach {
            // Runs before super.onLoaded, so the adapter already has coverUrl when it binds the
            // rows.
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }
        super.onLoaded(list, refresh, exception)
    }

    override fun createAdapter(): CommonPictureAdapter {
        val itemAdapter = CommonPictureAdapter()
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            if (itemAdapter.data[position].type == 0) {
                ImageTextArticleDetailActivity.launch(this.context, itemAdapter.data[position].contentId)
            }
            CommonHelper.recordNewsId(itemAdapter.data[position].contentId.toString()) {
                itemAdapter.notifyItemChanged(position)
            }
        }
        return itemAdapter
    }

    override fun createPresenter(): ChannelContentPresenter {
        // The parent fragment's lazyLoad puts this Children into the bundle; the presenter's
        // loading indicator is turned off.
        val child = arguments?.getSerializable("bean") as Children
        val p = ChannelContentPresenter(child.channelId, child.subjectId, this)
        p.showLoading = false
        return p
    }
}
