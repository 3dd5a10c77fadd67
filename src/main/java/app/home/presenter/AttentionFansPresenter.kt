package app.home.presenter

import app.api.ApiCallback
import app.api.ApiServiceHolder
import app.rx.ViewTransformers
import app.util.ToastUtils
import app.listui.ListPresenter
import ui.refresh.ListLoadCallback
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import ui.attention.AttentionFansView

/**
 * listener receives attention results; view is the list callback handed to ListPresenter.
 */
class AttentionFansPresenter(val listener: AttentionFansView, view: ListLoadCallback<*>) :
    ListPresenter<AttentionAndFansBean>(view) {

    override fun fetchPage(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<ConditionBean<AttentionAndFansBean>>> {
        val apiService = ApiServiceHolder.getService()
        // Every page request passes true as the first argument.
        return apiService.getAttentionAndFansList(
            true,
            pageNo,
            pageSize
        )
    }

    /**
     * position is passed back unchanged on success so the caller can update that row. On failure
     * the listener is not told; the error is only toasted.
     */
    fun commitAttention(attentionCommitBean: AttentionCommitBean, position: Int) {
        val apiService = ApiServiceHolder.getService()
        apiService.submitAttention(attentionCommitBean).compose(ViewTransformers.bindView(getView()))
            .subscribe(object : ApiCallback<Any>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(data: Any?) {
                    listener.onAttentionCommitted(position)
                }
            })
    }
}
