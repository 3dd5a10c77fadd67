/*
 * Shows one subject's articles in a list built on the base list fragment, using a presenter made
 * from the "bean" Children argument. Each load with data sends the first item's time to the parent
 * HomeTabNewsFragment's label and then passes the data to the base class. Tapping an item of type
 * 0 opens the image-text detail screen.
 */
package app.home.news

import android.view.View
import app.home.adapter.NewsAnnouncementAdapter
import app.home.presenter.SubjectContentPresenter
import app.util.DateUtils2
import app.util.DensityUtil
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.network.responseHandle.ApiException
import listui.BaseListFragment

/**
 * 文章列表
 */
class ArticleListFragment :
    BaseListFragment<Result, SubjectContentPresenter, NewsAnnouncementAdapter>() {

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        // Adds 15dp of side padding to the list and no top or bottom padding.
        recyclerView.setPadding(DensityUtil.dp2px(15f), 0, DensityUtil.dp2px(15f), 0)
    }

    override fun onLoaded(data: List<Result>?, async: Boolean, throwable: ApiException?) {
        if (!data.isNullOrEmpty()) {

            // The first item's publishTime drives the parent's "更新于" label, so it is only updated when
            // the list holds at least one entry. The seconds and year are dropped when shown.
            val date = DateUtils2.stringToDate(data[0].publishTime, "yyyy-MM-dd HH:mm:ss")
            val time = DateUtils2.format(date, "MM-dd HH:mm")
            (parentFragment as HomeTabNewsFragment).setAnnouncementTime("更新于 $time")
        }

        // Runs whether or not the label changed, so empty results and errors still reach the base
        // class unchanged.
        super.onLoaded(data, async, throwable)
    }

    override fun createAdapter(): NewsAnnouncementAdapter = NewsAnnouncementAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (data[position].type == 0) {
                ImageTextArticleDetailActivity.launch(this@ArticleListFragment.context, data[position].contentId)
            }
        }
    }


    override fun createPresenter(): SubjectContentPresenter {
        // The "bean" argument must hold a Children, because its channelId and subjectId go to the
        // presenter together with this fragment as the view.
        val bean = arguments?.getSerializable("bean") as Children
        return SubjectContentPresenter(bean.channelId, bean.subjectId, this)
    }
}
