/*
 * Shows a paged list of content items for one channel and subject, whose ids come from a Children
 * bean passed in the fragment arguments. newInstance stores the bean under the key "bean", and
 * createPresenter reads it back and hands both ids to the presenter. Before the base class
 * displays a loaded page, onLoaded fills each item's coverUrl from its coverUrls. Tapping an item
 * opens the image-text detail screen only when its type is 0.
 */
package fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import app.common.ItemTypeParser
import app.home.adapter.CommonPictureAdapter
import app.home.presenter.ChannelContentPresenter
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.network.responseHandle.ApiException
import listui.BaseListFragment

class ArticleListFragment : BaseListFragment<Result, ChannelContentPresenter, CommonPictureAdapter>() {

    override fun createAdapter(): CommonPictureAdapter {
        return CommonPictureAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (data[position].type==0) {
                    ImageTextArticleDetailActivity.launch(this@ArticleListFragment.context, data[position].contentId)
                }
            }
        }
    }

    override fun onLoaded(list: List<Result>?, refresh: Boolean, e: ApiException?) {
        list?.forEach {
            // Runs before super.onLoaded so the adapter receives items whose coverUrl is already
            // set; a null list skips this step.
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls,it)
        }
        super.onLoaded(list, refresh, e)
    }

    override fun createPresenter(): ChannelContentPresenter {
        val arguments: Bundle? = arguments
        // Both ids stay 0 when there are no arguments or the stored value is not a Children.
        var subjectId = 0
        var channelId = 0
        val children = arguments?.getSerializable("bean") as? Children
        if (children != null) {
            subjectId = children.subjectId.toInt()
            channelId = children.channelId.toInt()
        }
        return ChannelContentPresenter(channelId, subjectId, this)
    }
    companion object ArticleFactory {
        fun newInstance(list: Children?): ArticleListFragment {
            val fragment = ArticleListFragment()
            val bundle = bundleOf("bean" to list)
            fragment.arguments = bundle
            return fragment
        }
    }


}
