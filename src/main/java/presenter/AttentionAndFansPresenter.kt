package presenter

import app.api.ApiServiceHolder
import app.home.presenter.AttentionFansPresenter
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import contract.AttentionAndFansView
import io.reactivex.Observable
import ui.refresh.ListLoadCallback

/** AttentionFansPresenter for one list: type "follow" pages whom the user follows, any other type the fans. */
class AttentionAndFansPresenter(private val type: String, view: AttentionAndFansView, cb: ListLoadCallback<*>) :
    AttentionFansPresenter(view, cb) {

    override fun fetchPage(pageNo: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<AttentionAndFansBean>>> =
        ApiServiceHolder.service.getAttentionUserList(type == "follow", pageNo, pageSize)
}
