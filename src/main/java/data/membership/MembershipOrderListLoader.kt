/*
 * Supplies the page requests for a paged membership order list: the ListPresenter base asks
 * fetchPage for each page, and this loader turns that request into a pageOrderForApp call.
 */
package data.membership

import app.api.ApiServiceHolder
import com.lanvonor.app.caa.bean.membership.MembershipOrderListBean
import com.lanvonor.app.caa.bean.membership.MembershipOrderListCommitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import listui.ListPresenter
import ui.refresh.ListLoadCallback

class MembershipOrderListLoader(view: ListLoadCallback<*>) :
    ListPresenter<MembershipOrderListBean>(view) {

    /**
     * Page and page size are passed through unchanged; the leading 0 and trailing 4 are the same
     * for every request.
     */
    override fun fetchPage(page: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MembershipOrderListBean>>> =
        ApiServiceHolder.service.pageOrderForApp(
            MembershipOrderListCommitBean(
                0,
                page,
                pageSize,
                4
            )
        )
}
