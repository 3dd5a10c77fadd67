/*
 * Shows a paged list of Result items for one channel and subject, with the presenter built from
 * either a Children or a ChildrenX bean passed in the arguments. newInstance stores both beans
 * under the keys "bean" and "beanX", and createPresenter reads them back, preferring Children,
 * then ChildrenX, and otherwise using 0 and 0. Before each loaded page reaches the base class,
 * every item's coverUrl is set from its coverUrls through ItemTypeParser.
 */
package com.lanvonor.app.caa.ui.home.fragment

import app.common.CommonHelper
import app.common.ItemTypeParser
import app.home.adapter.CommonPictureAdapter
import app.home.presenter.SubjectContentPresenter
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.ChildrenX
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.network.responseHandle.ApiException
import androidx.core.os.bundleOf
import listui.BaseListFragment

class CommonArticleListFragment : BaseListFragment<Result, SubjectContentPresenter, CommonPictureAdapter>() {

    companion object {
        fun newInstance(bean: Children?, beanX: ChildrenX?): CommonArticleListFragment {
            val fragment = CommonArticleListFragment()
            // Both beans go in even when null, and the keys must match the ones read in
            // createPresenter.
            val params = bundleOf("bean" to bean, "beanX" to beanX)
            fragment.arguments = params
            return fragment
        }
    }

    override fun onLoaded(list: List<Result>?, hasMore: Boolean, e: ApiException?) {
        list?.forEach {
            it.coverUrl = ItemTypeParser.instance.parseItemTypes(it.coverUrls, it)
        }
        super.onLoaded(list, hasMore, e)
    }

    override fun createAdapter(): CommonPictureAdapter {
        return CommonPictureAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (data[position].type == 0) {
                    ImageTextArticleDetailActivity.launch(context, data[position].contentId)
                }
                CommonHelper.instance.recordNewsId(data[position].contentId.toString()) {
                    notifyItemChanged(position)
                }
            }
        }

    }

    override fun createPresenter(): SubjectContentPresenter {
        val channelInfo = arguments?.getSerializable("bean") as? Children
        val channelInfo1 = arguments?.getSerializable("beanX") as? ChildrenX
        return if (null != channelInfo) {
            SubjectContentPresenter(channelInfo.channelId, channelInfo.subjectId, this)
        } else {
            if (null != channelInfo1) {
                SubjectContentPresenter(channelInfo1.channelId, channelInfo1.subjectId, this)
            } else SubjectContentPresenter(0, 0, this)
        }
    }

}
