/*
 * Pages through the user's unread messages of the "interact" type with no click handling, and uses
 * the NO_MESSAGE empty-page style instead of the default one.
 */
package app.fragment

import app.api.ApiServiceHolder
import app.my.adapter.UserMessageAdapter
import com.lanvonor.app.caa.ui.my.bean.UserMessageDataBean
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import listui.BaseListFragment
import listui.ListPresenter

class UserMessageFragment : BaseListFragment<UserMessageDataBean, ListPresenter<UserMessageDataBean>, UserMessageAdapter>() {

    /**
     * This override is what makes an empty list show the no-message page.
     */
    override fun getDefaultPageType(): DefaultPageUtils.TYPE {
        return DefaultPageUtils.TYPE.NO_MESSAGE
    }

    override fun createAdapter(): UserMessageAdapter {
        return UserMessageAdapter()
    }

    override fun createPresenter(): ListPresenter<UserMessageDataBean> {
        return object : ListPresenter<UserMessageDataBean>(this@UserMessageFragment) {
            override fun fetchPage(
                pageIndex: Int,
                pageSize: Int
            ): Observable<BaseResponse<ConditionBean<UserMessageDataBean>>> {
                // pageSize comes before pageIndex in this call; each page index the base list asks
                // for is forwarded unchanged.
                return ApiServiceHolder.service.getUnreadMessageList(
                    "interact",
                    pageSize, pageIndex
                )
            }
        }
    }
}
