/*
 * Shows the follow tab of the home screen as a list of MayBeLikeBean items, with a header row of
 * recommended people above it. The presenter asks for page 1 on load, on refresh and each time the
 * tab turns visible, with load-more switched off. It sends the header data to showAttention and
 * the list data to onLoaded. Every follow button, in the header row or in a list item, calls
 * presenter.commitAttention. The result comes back through updateAttentionState, which sets the
 * attention flag on matching users in both the no-attention header adapter and the list adapter.
 */
package com.lanvonor.app.caa.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import listui.ListPresenter as BaseListPresenter

import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.activity.AttentionMoreActivity
import com.lanvonor.app.caa.ui.home.adapter.RecommendAttentionAdapter
import com.lanvonor.app.caa.ui.home.adapter.RecommendNoAttentionAdapter
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean
import com.lanvonor.app.caa.ui.home.bean.MayBeLikeBean
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.synonor.network.responseHandle.ApiException

import contract.AttentionView

import app.ui.base.BaseTrackListFragment as BaseListFragment

import app.common.ItemTypeParser as CoverUrlHelper
import app.common.Analytics
import app.common.CommonHelper

import list.MayBeLikeAdapter

import presenter.AttentionPresenter

import app.util.ActivityNavigator as ActivityUtils
import app.util.DensityUtil as DisplayUtils
import util.StatusBarUtils

/**
 * 首页-关注tab
 */
class HomeTabAttentionFragment :
    BaseListFragment<MayBeLikeBean, AttentionPresenter, MayBeLikeAdapter>(), AttentionView {

    override fun isRefreshEnabled(): Boolean = true

    /**
     * Asks the presenter each time; createPresenter and loadData both switch it off, so the list
     * stays at page 1 unless the presenter turns it back on.
     */
    override fun isLoadMoreEnabled(): Boolean = presenter.isLoadMoreEnabled()

    private var recommendTitleText: TextView? = null
    private var topText: TextView? = null
    private var topTextLeftLine: TextView? = null
    private var topTextRightLine: TextView? = null
    private var recommendRecyclerView: RecyclerView? = null
    private var maybeLikeText: TextView? = null
    private var centerLineText: TextView? = null

    private var rootView: View? = null

    /**
     * Set to true by child clicks in either header adapter and to false by clicks on list items.
     */
    private var attentionClicked = false

    companion object {
        /**
         * 可能喜欢条目点击回调
         */
        private fun MayBeLikeAdapter.onMayBeLikeItemClick(
            fragment: HomeTabAttentionFragment,
            view: View,
            position: Int
        ) {
            // Only type 0 opens the article screen, but the content id is recorded for every item
            // type.
            if (data[position].type == 0) {//文章
                ImageTextArticleDetailActivity.launch(
                    fragment.context,
                    this.data[position].contentId
                )
            }
            // 回调后刷新该条目，+1 跳过头部
            CommonHelper.recordNewsId(this.data[position].contentId.toString()) {
                // The list adapter holds the header view at row 0, so data index 2 is shown at
                // adapter row 3.
                notifyItemChanged(position + 1)
            }
        }

        /**
         * 关注人点击回调
         */
        private fun HomeTabAttentionFragment.onPersonItemClick(
            adapter: MayBeLikeAdapter,
            view: View,
            position: Int
        ) {
            attentionClicked = false
            val dataPerson = adapter.data[position]
            // The context check comes first because requireContext throws when the fragment has no
            // context.
            if (view.id == R.id.tv_item_common_person_attention && context != null) {//关注
                Analytics.trackEvent(requireContext(), "click_sy_follow_gz", Analytics.buildParams())
                // The request asks for the opposite of the current flag: a followed user gets
                // false (unfollow), any other user gets true; the position is passed on unchanged.
                if (dataPerson.attention) {
                    presenter.commitAttention(
                        position,
                        AttentionCommitBean(arrayOf(dataPerson.userId), false)
                    )
                } else {
                    presenter.commitAttention(
                        position,
                        AttentionCommitBean(arrayOf(dataPerson.userId), true)
                    )
                }
            } else if (view.id == R.id.iv_item_common_person_header) {//用户头像
                // A click on the avatar opens that user's account page; clicks on any other child
                // view do nothing.
                AccountMainActivity.start(
                    context,
                    dataPerson.userId,
                )
            }
        }
    }

    /**
     * 为您推荐的关注人
     */
    private val mRecommendAttentionNoAdapter: RecommendNoAttentionAdapter by lazy {
        // Lazily built the first time it is read, either by showAttention with type true or by
        // updateAttentionState, which reads its data on every call even if it was never shown.
        RecommendNoAttentionAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                this@HomeTabAttentionFragment.context?.let {
                    attentionClicked = true
                }
                // Only the follow button sends a commit; other child clicks only set the flag.
                if (view.id == R.id.tv_item_attention && this@HomeTabAttentionFragment.context != null) {//关注
                    Analytics.trackEvent(requireContext(), "click_sy_follow_gz", Analytics.buildParams())
                    val item = this.data[position]
                    if (item.attention) {
                        presenter.commitAttention(
                            position,
                            AttentionCommitBean(arrayOf(item.userId), false)
                        )
                    } else {
                        presenter.commitAttention(
                            position,
                            AttentionCommitBean(arrayOf(item.userId), true)
                        )
                    }
                }
            }
            // A click anywhere on a card opens the person's account page, using the userId at that
            // position.
            setOnItemClickListener { _, _, position ->
                AccountMainActivity.start(
                    this@HomeTabAttentionFragment.context,
                    this.data[position].userId,
                )
            }
        }
    }

    /**
     * 推荐关注人
     */
    private val mRecommendAttentionAdapter: RecommendAttentionAdapter by lazy {
        // Used when showAttention gets type false; it adds a footer at the end of the horizontal
        // row that opens the full follow list.
        RecommendAttentionAdapter().apply {
            // The footer is inflated with no parent and added to the adapter at the next step.
            val footView =
                LayoutInflater.from(this@HomeTabAttentionFragment.context)
                    .inflate(R.layout.item_attention_person, null)
            footView.setOnClickListener {
                Tracker.onClick(it)
                Analytics.trackEvent(requireContext(), "click_sy_follow_gzgd", Analytics.buildParams())
                // footView.context is the context the footer was inflated with.
                ActivityUtils.startActivity(footView.context, AttentionMoreActivity::class.java)
            }
            addFooterView(footView, orientation = LinearLayout.HORIZONTAL)
            // Same follow toggle as the no-attention adapter, but the flag is set and
            // requireContext is called with no context check.
            setOnItemChildClickListener { _, view, position ->
                attentionClicked = true
                if (view.id == R.id.tv_item_attention) {//关注
                    Analytics.trackEvent(requireContext(), "click_sy_follow_gz", Analytics.buildParams())
                    val item = this.data[position]
                    if (item.attention) {
                        presenter.commitAttention(
                            position,
                            AttentionCommitBean(arrayOf(item.userId), false)
                        )
                    } else {
                        presenter.commitAttention(
                            position,
                            AttentionCommitBean(arrayOf(item.userId), true)
                        )
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                AccountMainActivity.start(
                    this@HomeTabAttentionFragment.context,
                    this.data[position].userId,
                )
            }
        }
    }

    override fun createAdapter() = MayBeLikeAdapter()

    /**
     * Load-more starts switched off, so no page past 1 is requested before loadData runs.
     */
    override fun createPresenter() = AttentionPresenter(this, this).apply {
        setLoadMoreEnabled(false)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Top padding is the status bar height plus 84dp; with a 72px status bar and a density of
        // 3, that gives 72 + 252 = 324px. Nothing happens if onCreateView has not stored rootView.
        rootView?.setPadding(0, StatusBarUtils.getStatusBarHeight() + DisplayUtils.dp2px(84f), 0, 0)
        // Inflated without a parent and added as the list adapter's header below, which is why
        // list positions are offset by one.
        headerView = LayoutInflater.from(
            context
        ).inflate(R.layout.header_home_tab_attention, null)
        recommendTitleText = headerView?.findViewById(R.id.tv_recommend_attention)
        topText = headerView?.findViewById(R.id.tv_top_text)
        topTextLeftLine = headerView?.findViewById(R.id.tv_top_text_left_line)
        topTextRightLine = headerView?.findViewById(R.id.tv_top_text_right_line)
        recommendRecyclerView = headerView?.findViewById(R.id.rv_recommend_attention)
        maybeLikeText = headerView?.findViewById(R.id.tv_maybe_like)
        centerLineText = headerView?.findViewById(R.id.tv_line_center)

        // If the adapter is null, no click listeners are set and the header is never added.
        adapter?.apply {
            setOnItemClickListener { _, view, position ->
                onMayBeLikeItemClick(this@HomeTabAttentionFragment, view, position)
            }
            setOnItemChildClickListener { _, view, position ->
                onPersonItemClick(this@apply, view, position)
            }
            this@HomeTabAttentionFragment.headerView?.let {
                addHeaderView(it)
            }
        }
    }

    /**
     * Stays null until initView inflates the header; every header field is read through it.
     */
    private var headerView: View? = null

    override fun loadData() {
        // Load-more is switched off before super.loadData, and page 1 is then requested directly
        // with the shared page size.
        presenter?.setLoadMoreEnabled(false)
        super.loadData()
        presenter?.requestPage(1, BaseListPresenter.PAGE_SIZE)
    }

    override fun showAttention(attentionDataBean: AttentionDataBean) {
        // type true shows the title, the top text and its two side lines, hides the center line
        // and uses the no-attention adapter; type false does the reverse with
        // RecommendAttentionAdapter.
        if (attentionDataBean.type) {
            recommendTitleText?.visibility = View.VISIBLE
            topText?.visibility = View.VISIBLE
            topTextLeftLine?.visibility = View.VISIBLE
            topTextRightLine?.visibility = View.VISIBLE
            centerLineText?.visibility = View.GONE
            // The row's adapter is replaced only when it is not already the wanted class, so
            // repeated calls of the same type just replace the list.
            if (recommendRecyclerView?.adapter == null ||
                recommendRecyclerView?.adapter !is RecommendNoAttentionAdapter) {
                recommendRecyclerView?.adapter = mRecommendAttentionNoAdapter
            }
            mRecommendAttentionNoAdapter.setList(attentionDataBean.results)
        } else {
            recommendTitleText?.visibility = View.GONE
            topText?.visibility = View.GONE
            topTextLeftLine?.visibility = View.GONE
            topTextRightLine?.visibility = View.GONE
            centerLineText?.visibility = View.VISIBLE
            if (recommendRecyclerView?.adapter == null ||
                recommendRecyclerView?.adapter !is RecommendAttentionAdapter) {
                recommendRecyclerView?.adapter = mRecommendAttentionAdapter
            }
            mRecommendAttentionAdapter.setList(attentionDataBean.results)
        }
    }

    /**
     * For each header row it checks every id in attentionList, so n rows and m ids cost n·m
     * comparisons. For example, committing id 42 with type true marks every row whose userId is 42
     * as followed.
     */
    override fun updateAttentionState(attentionCommitBean: AttentionCommitBean) {
        val attentionData = mRecommendAttentionNoAdapter.data
        for (index in attentionData.indices) {
            for (item in attentionCommitBean.attentionList) {
                if (item == mRecommendAttentionNoAdapter.data[index].userId) {
                    mRecommendAttentionNoAdapter.data[index].attention = attentionCommitBean.type
                }
            }
        }
        // Every row is redrawn, because the positions that matched are not kept.
        mRecommendAttentionNoAdapter.notifyDataSetChanged()

        val adapterAttentionData = adapter?.data
        for (index in adapterAttentionData?.indices ?: emptyList()) {
            for (item in attentionCommitBean.attentionList) {
                // Here the match is against userId.toString(), while the header loop above
                // compares userId as it is.
                if (item == (adapter as? MayBeLikeAdapter)?.data?.get(index)?.userId.toString()) {
                    (adapter as? MayBeLikeAdapter)?.data?.get(index)?.attention =
                        attentionCommitBean.type
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun getPageName(): String = "sy_follow"

    override fun onLoaded(data: List<MayBeLikeBean>?, refresh: Boolean, ex: ApiException?) {
        data?.forEach {
            // The cover URL is built from coverUrls before super.onLoaded hands the items on, so
            // rows bind with it already set.
            it.coverUrl = CoverUrlHelper.getCoverUrl(it.coverUrls, it)
            if (!it.attention) {
                // This runs once per item, so the last loaded item's attention flag decides the
                // final setShowAttention value and the header text visibility. With no data, both
                // stay as they were.
                adapter.setShowAttention(true)
                maybeLikeText?.visibility = View.VISIBLE
            } else {
                adapter.setShowAttention(false)
                maybeLikeText?.visibility = View.GONE
            }
        }
        // Called after the items and header views have been updated.
        super.onLoaded(data, refresh, ex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // Stored so that initView can set the top padding on the root view.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onRefresh() {
        super.onRefresh()
        // After the base refresh, page 1 is requested again with the shared page size, just as
        // loadData does.
        presenter?.requestPage(1, BaseListPresenter.PAGE_SIZE)
    }

    override fun onFragmentVisibleChanged(visible: Boolean, isInit: Boolean, isCreated: Boolean) {
        super.onFragmentVisibleChanged(visible, isInit, isCreated)
        // Each time the tab becomes visible, onRefresh requests page 1 again.
        if (visible) {
            onRefresh()
        }
    }
}
