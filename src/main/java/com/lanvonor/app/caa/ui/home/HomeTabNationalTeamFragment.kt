/*
 * Shows a channel's picture-article list under a header row of star profiles, and reports page
 * views under its page name. The presenter is built from the channel in the "bean" argument. It
 * feeds the article list through onLoaded and the star list through showAttention. The header is
 * inflated once the view exists and is attached to the list adapter, so each data index is one
 * less than its adapter position.
 */
package com.lanvonor.app.caa.ui.home

import app.home.adapter.CommonPictureAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseTrackListFragment
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentHomeTabNationalTeamBinding
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.adapter.NationalTeamStarAdapter
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import app.common.Analytics
import app.common.CommonHelper
import app.common.ItemTypeParser
import ui.contract.AttentionView
import app.home.presenter.HomeCommonListPresenter
import app.util.DensityUtil
import app.util.ScreenUtils

/**
 * 国家队fragment
 */
class HomeTabNationalTeamFragment : BaseTrackListFragment<Result, HomeCommonListPresenter, CommonPictureAdapter>(),
    AttentionView {

    private var headerView: View? = null
    private var starRecyclerView: RecyclerView? = null

    override fun getPageName(): String {
        return "sy_gjd"
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * Built lazily on first use, which is when the header is attached. A tap records a click event
     * carrying the tapped star's userId, then opens that user's account page.
     */
    private val starAdapter by lazy {
        val adapter = NationalTeamStarAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            Analytics.trackEvent(
                requireContext(), "click_sy_gjd_mx",
                Analytics.buildParams().also { it.put("userId", adapter.data[position].userId) })
            AccountMainActivity.start(context, adapter.data[position].userId)
        }
        adapter
    }

    val binding by FragmentBindingDelegate<FragmentHomeTabNationalTeamBinding>(FragmentHomeTabNationalTeamBinding::class.java)

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_tab_national_team
    }

    override fun createPresenter(): HomeCommonListPresenter {
        // The arguments must hold a ListChannelAndSubjectBean under "bean"; if they hold none, the
        // cast of null throws and no presenter is created.
        val bean =
            (arguments?.getSerializable("bean") as ListChannelAndSubjectBean)
        return HomeCommonListPresenter(bean.channelId, 0, this, this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This is the same params object that the next lines change, so assigning it back below
        // makes the view lay out again with the new size: the status bar height plus 86dp.
        val layoutParams = binding.ivBackground.layoutParams
        binding.ivBackground.layoutParams.height =
            ScreenUtils.statusBarHeight() + DensityUtil.dp(86F)
        binding.ivBackground.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.ivBackground.layoutParams = layoutParams

        addHeaderView()
    }

    private fun addHeaderView() {
        val inflater = LayoutInflater.from(context)
        // With no parent given, the layout_ attributes on the header's root are not applied.
        headerView = inflater.inflate(R.layout.header_national_team, null)
        starRecyclerView = headerView?.findViewById(R.id.rv_star)
        starRecyclerView?.adapter = starAdapter
        headerView?.apply {
            // If the list adapter does not exist yet, the header is not added.
            adapter?.addHeaderView(this)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The national-team stars (type 2), page 1, are reloaded on every resume as well as on
        // pull-to-refresh.
        presenter.loadAttentionData(2, 1, presenter.pageSize)
    }

    override fun onLoaded(list: List<Result>?, hasMore: Boolean, e: ApiException?) {
        // Each item's coverUrl is derived from its coverUrls before the base class hands the list
        // to the adapter.
        list?.forEach {
            it.coverUrl = ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }
        super.onLoaded(list, hasMore, e)
    }

    override fun showAttention(attentionDataBean: AttentionDataBean) {
        // Replaces the whole star list rather than appending, so repeated loads of page 1 don't
        // duplicate stars.
        starAdapter.setList(attentionDataBean.results)
    }

    override fun onRefresh() {
        super.onRefresh()
        presenter.loadAttentionData(2, 1, presenter.pageSize)
    }

    override fun createAdapter(): CommonPictureAdapter {
        val adapter = CommonPictureAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].type == 0) {
                ImageTextArticleDetailActivity.launch(context, adapter.data[position].contentId)
            }
            // The header view takes the first row, so the item sits one position further down
            CommonHelper.recordNewsId(
                adapter.data[position].contentId.toString()
            ) { adapter.notifyItemChanged(position + 1) }
        }
        return adapter
    }
}
