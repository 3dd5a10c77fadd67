/*
 * Lists comments for the account whose id is read from the "targetAccountId" argument, fetched
 * page by page with the "comment" type. Loaded items get their content cover derived before the
 * list shows them. An empty result gets a comment-specific image and message, and tapping a row
 * opens the commented article when it is image-text.
 */
package app.fragment

import app.api.ApiServiceHolder
import app.common.ItemTypeParser
import app.my.adapter.CommentAdapter
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.bean.CommentDataBean
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import listui.BaseListFragment
import listui.ListPresenter

class CommentFragment :
    BaseListFragment<CommentDataBean, ListPresenter<CommentDataBean>, CommentAdapter>() {
    override fun createAdapter(): CommentAdapter {
        return CommentAdapter().apply {
            setOnItemClickListener { baseAdapter, view, position ->
                if (data[position].content?.type == 0) {
                    ImageTextArticleDetailActivity.launch(
                        this@CommentFragment.context,
                        data[position].contentId
                    )
                }
            }
        }
    }

    override fun getDefaultPageData(type: DefaultPageUtils.TYPE): DefaultPageUtils.DefaultPageBean {
        return when (type) {
            DefaultPageUtils.TYPE.NO_DATA -> {
                super.getDefaultPageData(type).copy().apply {
                    errorImg = R.drawable.icon_bg_no_data_comment
                    errorMsg = "暂无评论"
                }
            }
            else -> super.getDefaultPageData(type)
        }
    }

    override fun onLoaded(list: List<CommentDataBean>?, isRefresh: Boolean, error: ApiException?) {
        list?.forEach {
           // return@forEach skips only this item when content is null; the loop goes on, and
           // super.onLoaded still runs.
           it.content?: return@forEach
           it.content?.coverUrl =  ItemTypeParser.parseItemTypes(it.content?.coverUrls, it)
        }
        super.onLoaded(list, isRefresh, error)
    }

    override fun createPresenter(): ListPresenter<CommentDataBean> {
        return object : ListPresenter<CommentDataBean>(this@CommentFragment){
            override fun fetchPage(pageIndex: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<CommentDataBean>>> {
                // A missing argument falls back to an empty string, and pageSize is passed before
                // pageIndex.
                return ApiServiceHolder.service.getCommentContactList(arguments?.getString("targetAccountId") ?: "","comment", pageSize, pageIndex)
            }

        }
    }
}
