package data.membership

import app.api.ApiServiceHolder
import com.lanvonor.app.caa.bean.membership.MembershipOrderListBean
import com.lanvonor.app.caa.bean.membership.MembershipOrderListCommitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import listui.BaseListLoader
import ui.refresh.ListLoadCallback

class MembershipOrderListLoader(view: ListLoadCallback<*>) :
    BaseListLoader<MembershipOrderListBean>(view) {

    /**
     * Only page and pageSize change between calls. The 0 and 4 around them are sent unchanged with
     * every request.
     */
    override fun loadPage(page: Int, pageSize: Int): oh.f_2<BaseResponse<ConditionBean<MembershipOrderListBean>>> =
        ApiServiceHolder.service.getMembershipOrderList(
            MembershipOrderListCommitBean(
                0,
                page,
                pageSize,
                4
            )
        )
}
