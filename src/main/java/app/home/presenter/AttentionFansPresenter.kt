/*
 * Feeds pages of the attention/fans user list into the shared ListPresenter and sends follow or
 * unfollow requests. ListPresenter calls fetchPage with a page number and size, and fetchPage
 * returns the service Observable unchanged, with true always passed as the first argument.
 * commitAttention posts the given bean, composed with RxTransformers.bindView for this presenter's
 * view. On error it shows the error message as a toast. On success it asks the listener to refresh
 * the row at the position it was given.
 */
package app.home.presenter

import com.synonor.network.responseHandle.ApiCallback
import app.api.ApiServiceHolder
import app.rx.RxTransformers
import app.util.ToastUtils
import listui.ListPresenter
import ui.refresh.ListLoadCallback
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import app.my.contract.AttentionCallback

open class AttentionFansPresenter(val listener: AttentionCallback, view: ListLoadCallback<*>) :
    ListPresenter<AttentionAndFansBean>(view) {

    override fun fetchPage(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<ConditionBean<AttentionAndFansBean>>> {
        val apiService = ApiServiceHolder.service
        return apiService.getAttentionUserList(
            true,
            pageNo,
            pageSize
        )
    }

    /**
     * position is not sent to the server; it is handed back to listener.onRefresh on success, so
     * it must still point at the same row when the response arrives.
     */
    fun commitAttention(attentionCommitBean: AttentionCommitBean, position: Int) {
        val apiService = ApiServiceHolder.service
        apiService.attentionOrCancel(attentionCommitBean).compose(RxTransformers.bindView(getView()))
            .subscribe(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(data: Any?) {
                    listener.onRefresh(position)
                }
            })
    }
}
