/*
 * Shows the user's authenticated organization as a list built on BaseListFragment. The presenter's
 * page fetch calls the organization-detail endpoint and repackages its single result as a one-item
 * page, so the base list code handles loading and display. For the no-data state, the message text
 * is replaced. The error view's reload button is restyled into an entry to enterprise
 * authentication, and tapping a listed organization opens the company basic info route.
 */
package com.lanvonor.app.caa.ui.my.fragment

import android.view.View
import android.widget.TextView
import app.auth.api.AuthModule
import app.my.adapter.TeamAdapter
import app.ui.decoration.GridDividerDecoration
import app.util.DensityUtil
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import loading.LoadingUtils
import com.lanvonor.app.caa.R
import com.synonor.authentication.AuthHelper
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import com.synonor.router.model.login.OrganizationDetailInfo
import listui.BaseListFragment
import navigation.RouteNavigator
import listui.ListPresenter

class TeamFragment :
    BaseListFragment<OrganizationDetailInfo, ListPresenter<OrganizationDetailInfo>, TeamAdapter>() {

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun create(): TeamFragment {
            return TeamFragment()
        }
    }

    /**
     * Routed to the global LoadingUtils dialog, which hideLoading below dismisses.
     */
    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    override fun createAdapter(): TeamAdapter {
        return TeamAdapter().apply {
            // Every item opens the same company info route; the clicked position and item are not
            // used.
            setOnItemClickListener { adapter, view, position ->
                RouteNavigator.getInstance().build("/auth/CompanyBasicInfo").navigation(getAttachContext())
            }
        }
    }

    override fun createPresenter(): ListPresenter<OrganizationDetailInfo> {
        return object : ListPresenter<OrganizationDetailInfo>(this@TeamFragment) {
            override fun fetchPage(
                page: Int,
                size: Int
            ): Observable<BaseResponse<ConditionBean<OrganizationDetailInfo>>> {
                // The endpoint returns a single organization; wrap it as a one-page list
                return AuthModule.authService.getOrganizationDetail().map {
                    // Null data yields an empty list, and non-null data a list of exactly one
                    // organization.
                    val list = ArrayList<OrganizationDetailInfo>()
                    it.data?.let {
                        list.add(it)
                    }
                    // The first and fourth arguments are 1 when data exists and 0 otherwise, while
                    // size and page are echoed back unchanged; for example, page 1 with data gives
                    // a single-item page, and without data an empty one.
                    val conditionBean = ConditionBean(
                        it.data?.let { 1 } ?: 0,
                        size,
                        page,
                        it.data?.let { 1 } ?: 0,
                        list
                    )
                    val baseResponse = BaseResponse("", conditionBean, 0, true)
                    baseResponse
                }
            }
        }
    }

    override fun getDefaultPageData(type: DefaultPageUtils.TYPE): DefaultPageUtils.DefaultPageBean {
        // Edits a copy so the object returned by the superclass stays unchanged; only the no-data
        // case gets the custom message.
        val pageBean = super.getDefaultPageData(type).copy()
        if (type == DefaultPageUtils.TYPE.NO_DATA) {
            pageBean.errorMsg = "您还没有认证企业"
        }
        return pageBean
    }

    override fun showErrorPage(apiException: ApiException) {
        super.showErrorPage(apiException)
        // The error view is only customized while the list has no items; with data present, the
        // base error handling stands alone.
        if (this.adapter.data.isEmpty()) {
            emptyView?.run {
                val tvText = findViewById<TextView>(R.id.error_text)
                tvText?.let {
                    it.textSize = 16f
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.text_333333))
                }
                val tvButton = emptyView?.findViewById<RoundTextView>(R.id.error_reload_text)
                tvButton?.let {
                    val delegate = it.delegate
                    delegate.setBackgroundColor(ContextCompat.getColor(it.context, R.color.bg_DC3333))
                    it.text = "去认证"
                    // Padding is converted from dp so the button keeps the same physical size
                    // across screen densities.
                    it.setPadding(
                        DensityUtil.dp2px(18f),
                        DensityUtil.dp2px(6f),
                        DensityUtil.dp2px(18f),
                        DensityUtil.dp2px(6f)
                    )
                    it.visibility = View.VISIBLE
                    it.setOnClickListener {
                        // The click first loads the organization detail through AuthHelper, and
                        // only in its callback opens the enterprise authentication entry.
                        AuthHelper.fetchOrganizationDetail(this@TeamFragment) {
                            AuthHelper.enterpriseAuthEntry(
                                it.context
                            )
                        }
                    }
                }
            }
        }
    }

    override fun createItemDecoration(): GridDividerDecoration {
        // Both values are 15dp converted to pixels; the spacing applies between items and, with
        // includeEdge, at the outer edges, and the same amount is passed as edgeTop.
        val dimenVertical = DensityUtil.dp2px(15f)
        val dimenHorizon = DensityUtil.dp2px(15f)
        return GridDividerDecoration(
            spacing = dimenVertical,
            includeEdge = true,
            edgeTop = dimenHorizon
        )
    }
}
