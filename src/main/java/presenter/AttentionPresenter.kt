/*
 * Three requests use ApiServiceHolder.service. fetchPage feeds the paging inherited from
 * ListPresenter, while requestPage and commitAttention subscribe on their own with calls bound to
 * attentionView and report back through it. When either of those two requests fails, a toast shows
 * the error and the view is left as it was. Callers set and read the loadMoreEnabled flag through
 * its accessors.
 */
package presenter

import app.api.ApiServiceHolder
import app.rx.RxTransformers
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean
import com.lanvonor.app.caa.ui.home.bean.MayBeLikeBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import contract.AttentionView
import io.reactivex.Observable
import listui.ListPresenter
import ui.refresh.ListLoadCallback

/**
 * Pages the "may like" list for view, loads the recommended people (requestPage) and sends a
 * follow or unfollow (commitAttention) for attentionView.
 */
class AttentionPresenter(private val attentionView: AttentionView, view: ListLoadCallback<*>) :
    ListPresenter<MayBeLikeBean>(view) {

    /**
     * Starts true, so load-more is on until a caller turns it off.
     */
    private var loadMoreEnabled = true

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun isLoadMoreEnabled() = loadMoreEnabled

    /**
     * Only builds the request for one page; subscribing is left to the caller.
     */
    override fun fetchPage(page: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MayBeLikeBean>>> =
        ApiServiceHolder.service.getMayBeLikeList(page, pageSize)

    /** Type 0 asks for people of every identity type. */
    fun requestPage(pageNo: Int, pageSize: Int) {
        ApiServiceHolder.service.getClassifyUserList(pageNo, pageSize, 0)
            .compose(RxTransformers.bindView(attentionView))
            .subscribe(object : ApiCallback<AttentionDataBean>() {
                override fun onSuccess(data: AttentionDataBean?) {
                    // A null payload is dropped, so showAttention is not called for it.
                    data?.let { attentionView.showAttention(it) }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    fun commitAttention(position: Int, attentionCommitBean: AttentionCommitBean) {
        ApiServiceHolder.service.attentionOrCancel(attentionCommitBean)
            .compose(RxTransformers.bindView(attentionView))
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    // The view gets the same bean that was sent, so its follow state changes only
                    // once the server accepts the request.
                    attentionView.updateAttentionState(attentionCommitBean)
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }
}
