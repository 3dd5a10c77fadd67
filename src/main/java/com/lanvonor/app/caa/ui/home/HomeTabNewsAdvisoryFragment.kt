/*
 * Shows the content list of one subject within a channel, with both ids taken from the Children
 * bean in the "bean" argument. Each loaded page has its covers parsed. When the page is not empty,
 * its first item's publish time is passed to the parent as the update label.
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
import app.home.news.HomeTabNewsFragment
import app.home.presenter.SubjectContentPresenter
import app.util.DateUtils2

/**
 * 新闻资讯fragment
 */
class HomeTabNewsAdvisoryFragment:BaseListFragment<Result, SubjectContentPresenter, CommonPictureAdapter>() {
    override fun onLoaded(
        data: List<Result>?,
        hasMore: Boolean,
        e: ApiException?
    ) {
        data?.forEach {
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls,it)
        }
        // The parent fragment must be a HomeTabNewsFragment or the cast throws. publishTime is
        // read as "yyyy-MM-dd HH:mm:ss" and shown as "MM-dd HH:mm" after "更新于 ".
        if(null!=data&&data.isNotEmpty()){
            (parentFragment as HomeTabNewsFragment).setAdvisoryTime("更新于 "+DateUtils2.format(DateUtils2.parse(data[0].publishTime,"yyyy-MM-dd HH:mm:ss"),"MM-dd HH:mm"))
        }
        super.onLoaded(data, hasMore, e)
    }

    override fun createAdapter(): CommonPictureAdapter {
        val adapter = CommonPictureAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].type == 0) {
                ImageTextArticleDetailActivity.launch(context, adapter.data[position].contentId)
            }
            CommonHelper.recordNewsId(
                adapter.data[position].contentId.toString()
            ) { adapter.notifyItemChanged(position) }
        }
        return adapter
    }

    override fun createPresenter(): SubjectContentPresenter {
        val bean = (arguments?.getSerializable("bean") as Children)
        return SubjectContentPresenter(bean.channelId,bean.subjectId,this)
    }
}
