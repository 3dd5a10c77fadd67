/*
 * Shows paged member search results for a keyword. The keyword lives on the adapter.
 * searchByKeyword sets it and refreshes the list, and the presenter's fetchPage reads it to build
 * each page request, so the list stays empty until the first search. Tapping a row opens the
 * membership certificate, but only for members whose status is 0.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.view.View
import app.api.ApiServiceHolder
import app.ui.decoration.GridDividerDecoration
import app.util.DensityUtil
import adapter.MemberQuarryAdapter
import androidx.core.content.ContextCompat
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.MemberQuarryBean
import com.lanvonor.app.caa.ui.membership.bean.MemberQuarrySubmitBean
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.synonor.common.utils.DefaultPageUtils
import listui.BaseListFragment
import listui.ListPresenter

/**
 * 会员查询
 */

class MemberQuarryFragment : BaseListFragment<MemberQuarryBean, ListPresenter<MemberQuarryBean>, MemberQuarryAdapter>() {

    override fun initViews(view: View?) {
        super.initViews(view)
        recyclerView.setPadding(DensityUtil.dp(15f), 0, DensityUtil.dp(15f), 0)
    }

    /**
     * Turned off so that no request goes out before a keyword has been set through
     * searchByKeyword.
     */
    override fun isAutoRefresh(): Boolean = false

    override fun getDefaultPageType(): DefaultPageUtils.TYPE = DefaultPageUtils.TYPE.NO_QUERY_RESULTS

    override fun applyEmptyView(view: View?) {
        view?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_F7F7F7))
        super.applyEmptyView(view)
    }

    override fun createAdapter(): MemberQuarryAdapter {
        return MemberQuarryAdapter().apply {
            // Rows with any other memberStatus do nothing when tapped.
            setOnItemClickListener { adapter, view, position ->
                if (data[position].memberStatus == 0) MembershipCertificateActivity.start(
                    hostActivity,
                    data[position].organizationName,
                    data[position].memberId,
                    data[position].expirationTime
                )
            }
        }
    }

    override fun createPresenter(): ListPresenter<MemberQuarryBean> {
        return object : ListPresenter<MemberQuarryBean>(this@MemberQuarryFragment) {
            /**
             * The list base supplies page and pageSize. The keyword is read when each page is
             * requested, so later pages of a new search use the new keyword.
             */
            override fun fetchPage(page: Int, pageSize: Int) =
                ApiServiceHolder.getService().searchMember(
                    MemberQuarrySubmitBean(
                        adapter.keyword,
                        page,
                        true,
                        pageSize
                    )
                )
        }
    }

    override fun createItemDecoration(): GridDividerDecoration = GridDividerDecoration(DensityUtil.dp(15f))

    fun searchByKeyword(keyword: String) {
        // Set before the refresh so that the first page of the new search already carries it.
        adapter.keyword = keyword
        refreshData()
    }
}
