/*
 * Shows a match landing page made of a banner carousel, a top live list, a live grid, a race
 * sign-up list and a news list. initViews attaches the adapters and click handlers and registers a
 * broadcast receiver, and loadData sends three independent presenter requests. Each response comes
 * back through showCondition, showBanners or showLiveVideo, which end any pull-to-refresh and hide
 * a section whose list came back empty. Booking changes arrive through updateBookStatus and patch
 * one live item in place, and the receiver registered in initViews must stay paired with the
 * unregister in onDestroyView.
 */
package com.lanvonor.app.caa.ui.match

import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper
import app.ui.decoration.GridDividerDecoration
import app.common.Analytics
import app.common.CommonHelper
import app.common.H5Urls
import app.common.ItemTypeParser
import app.common.JumpRouter
import app.account.AgreementConfig
import fragment.BaseFragment
import app.presenter2.HomePagePresenter
import app.live.view.LiveVideoView
import app.home.adapter.BannerAdapter2
import app.home.adapter.CommonPictureAdapter
import ui.contract.BannerView
import match.adapter.MatchLiveGridAdapter
import match.adapter.MatchTwoLiveAdapter
import listui.ListPresenter
import receiver.LiveStatusReceiver

import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentWholePageLayoutBinding
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.activity.CommonMultiItemListActivity
import com.lanvonor.app.caa.ui.home.adapter.RunChinaRaceAdapter
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.ui.match.activity.MoreLiveActivity
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.base.model.ConditionBean
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.video.bean.ListLiveVideoBean
import com.synonor.video.bean.MatchListBean

class WholePageFragment : BaseFragment<HomePagePresenter>(), LiveVideoView, BannerView,
    LiveStatusReceiver.Callback {
    private val mDataBinding by FragmentBindingDelegate(FragmentWholePageLayoutBinding::class.java)
    /**
     * Filled from the tops part of the live response; a tap opens the same match detail screen as
     * the grid below.
     */
    private val twoLiveAdapter by lazy {
        MatchTwoLiveAdapter().apply {
            setOnItemClickListener { _, _, position ->
                openMatchDetail(data[position])
            }
        }
    }
    private val liveAdapter by lazy {
        MatchLiveGridAdapter().apply {
            setOnItemClickListener { _, _, position ->
                openMatchDetail(data[position])
            }
        }
    }
    /**
     * A tap builds the event page URL by appending the raceId and the current user id with '&', so
     * eventDetailsUrl is expected to carry a query string already.
     */
    private val signUpAdapter by lazy {
        RunChinaRaceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                WebViewActivity.start(
                    this@WholePageFragment.context,
                    "赛事详情",
                    H5Urls.eventDetailsUrl + "&raceId=" + data[position].raceId + "&userId=" + AgreementConfig.getUserId()
                )
            }
        }
    }
    private val newsAdapter by lazy {
        CommonPictureAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (data[position].type == 0) {
                    ImageTextArticleDetailActivity.launch(getContext(), data[position].contentId)
                }
                // Once the id is recorded, the callback redraws only the clicked row rather than
                // the whole list.
                CommonHelper.recordNewsId(data[position].contentId.toString()) {
                    notifyItemChanged(position)
                }
            }
        }
    }
    /**
     * One receiver per fragment instance, registered in initViews and unregistered in
     * onDestroyView.
     */
    private val liveStatusReceiver = LiveStatusReceiver()

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_whole_page_layout
    }

    override fun createPresenter(): HomePagePresenter {
        return HomePagePresenter(this, this)
    }

    override fun initViews(rootView: View) {
        // The callback is set before registering, so a broadcast delivered right after
        // registration already reaches updateBookStatus.
        liveStatusReceiver.setCallback(this)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to the receiver.
        ContextCompat.registerReceiver(requireContext(), liveStatusReceiver, IntentFilter("video_status"), ContextCompat.RECEIVER_NOT_EXPORTED)
        mDataBinding.run {
            ToolbarInsetHelper.setSize(banner, ScreenUtils.getScreenWidth(), 0.48F, 0)
            rvTwoLive.adapter = twoLiveAdapter
            rvLive.adapter = liveAdapter
            rvSignUp.adapter = signUpAdapter
            // The divider width is given as 7dp and converted to pixels for the current screen
            // density.
            rvSignUp.addItemDecoration(GridDividerDecoration(DensityUtil.dp2px(7F)))
            rvNews.adapter = newsAdapter
            // A pull re-runs all three requests; whichever response arrives first ends the refresh
            // indicator.
            smartRefresh.setOnRefreshListener { loadData() }
            tvLiveMore.setOnClickListener {
                Tracker.onClick(it)
                ActivityNavigator.startActivity(null, getContext(), MoreLiveActivity::class.java)
            }
            tvSignUpMore.setOnClickListener {
                Tracker.onClick(it)
                WebViewActivity.start(
                    context,
                    "线上报名",
                    H5Urls.mainPageUrl
                )
            }
            tvNewsMore.setOnClickListener {
                Tracker.onClick(it)
                // Channel 6 here matches the channel that loadData requests, so the full list
                // shows the same news as this section.
                Bundle().apply {
                    putSerializable(
                        "bean",
                        Children(6, arrayListOf(), 0, "赛事新闻", "", false)
                    )
                    ActivityNavigator.startActivity(this, getContext(), CommonMultiItemListActivity::class.java)
                }
            }
        }
    }

    override fun loadData() {
        // The three requests below run independently, and their responses may arrive in any order.
        presenter.loadContentByChannel(
            ListContentByChannelAndSubjectCommitBean(
                6,
                0,
                1,
                ListPresenter.PAGE_SIZE
            )
        )
        presenter.loadBanners("game")
        presenter.loadLiveVideos(1, 6)
    }

    override fun showCondition(results: ConditionBean<Result>) {
        finishRefresh()
        // The cover URL is derived from coverUrls before setList, so the adapter binds an already
        // parsed value; with null results the loop is skipped.
        results.results?.forEach {
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }
        newsAdapter.setList(results.results)

        mDataBinding.run {
            // The header, its more button and the list are hidden or shown together, so an empty
            // news section leaves no stray title.
            if (newsAdapter.data.size == 0) {
                tvNews.visibility = View.GONE
                tvNewsMore.visibility = View.GONE
                rvNews.visibility = View.GONE
            } else {
                tvNews.visibility = View.VISIBLE
                tvNewsMore.visibility = View.VISIBLE
                rvNews.visibility = View.VISIBLE
            }
        }
    }

    override fun showLiveVideo(results: ListLiveVideoBean) {
        mDataBinding.run {
            finishRefresh()
            twoLiveAdapter.setList(results.tops)
            // The top list has no header, so only the list itself is toggled; the grid below also
            // toggles its title and more button.
            if (twoLiveAdapter.data.size == 0) {
                rvTwoLive.visibility = View.GONE
            } else {
                rvTwoLive.visibility = View.VISIBLE
            }
            liveAdapter.setList(results.results)

            if (liveAdapter.data.size == 0) {
                tvLive.visibility = View.GONE
                tvLiveMore.visibility = View.GONE
                rvLive.visibility = View.GONE
            } else {
                tvLive.visibility = View.VISIBLE
                tvLiveMore.visibility = View.VISIBLE
                rvLive.visibility = View.VISIBLE
            }
        }
    }

    override fun showBanners(bannerBean: List<BannerBean>) {
        finishRefresh()
        mDataBinding.run {
            // 设置点击监听
            banner.adapter = BannerAdapter2(banner.getContext(), bannerBean).apply {
                setOnBannerListener { _, position ->
                    bannerBean[position].run {
                        // The click is logged with carouselId as bannerId before JumpRouter routes
                        // by type, jumpUrl and carouselPageName.
                        Analytics.trackEvent(
                            requireContext(), "click_ss_banner", Analytics.buildParams()
                                .apply { put("bannerId", "$carouselId") }
                        )
                        JumpRouter.jump(
                            requireContext(),
                            type,
                            jumpUrl,
                            carouselPageName
                        )
                    }
                }
            }
            banner.setBannerGalleryEffect(18, 10, 1.0f)
        }
    }

    private fun finishRefresh() {
        mDataBinding.run {
            // The first load is not a pull-to-refresh, so the check makes this call do nothing
            // there.
            if (smartRefresh.isRefreshing) {
                smartRefresh.finishRefresh()
            }
        }
    }

    override fun updateBookStatus(data: MatchListBean?) {
        // A linear scan over the grid items only; the loop stops at the first matching liveId, so
        // a duplicate id further on keeps its old isBook value.
        if (liveAdapter.data.size > 0) {
            for (i in 0 until liveAdapter.data.size) {
                if (liveAdapter.data[i].liveId == data?.liveId) {
                    liveAdapter.data[i].isBook = data?.isBook
                    // Only the changed row is redrawn, not the whole grid.
                    liveAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    private fun openMatchDetail(matchBean: MatchListBean) {
        val bundle = Bundle()
        // The whole bean is passed as a Serializable under this key.
        bundle.putSerializable(
            "live_matches_detail_bean_key",
            matchBean
        )
        ActivityNavigator.startActivity(bundle, context, MatchDetailActivity::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initViews; requireContext throws if the fragment is no
        // longer attached.
        requireContext().unregisterReceiver(liveStatusReceiver)
    }

    companion object {

        /**
         * Creates the fragment with no arguments; all data comes from the presenter requests in
         * loadData.
         */
        fun newInstance(): WholePageFragment {
            return WholePageFragment()
        }
    }
}
