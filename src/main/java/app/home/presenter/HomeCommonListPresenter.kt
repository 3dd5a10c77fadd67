/*
 * Pages channel and subject content into the shared ListPresenter, and also loads a classified
 * user list for the attention view. fetchPage sends channelId, subjectId and the paging values to
 * listContentByChannelAndSubject. It then reshapes the reply with toConditionResponse into the
 * ConditionBean form that ListPresenter reads. loadAttentionData works apart from the paging flow:
 * it subscribes once per call and pushes a non-null result to homeCommonListContractView. On error
 * it shows a toast.
 */
package app.home.presenter

import com.synonor.network.responseHandle.ApiCallback
import app.api.ApiServiceHolder
import listui.ListPresenter
import app.rx.RxTransformers
import ui.refresh.ListLoadCallback
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import ui.contract.AttentionView

class HomeCommonListPresenter(
    val channelId: Int,
    val subjectId: Int,
    val homeCommonListContractView: AttentionView,
    val listPage: ListLoadCallback<*>
) :
    ListPresenter<Result>(listPage) {

    override fun fetchPage(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<ConditionBean<Result>>> {
        val apiService = ApiServiceHolder.getService()
        return apiService.listContentByChannelAndSubject(
            ListContentByChannelAndSubjectCommitBean(
                channelId,
                subjectId,
                pageNo,
                pageSize
            )
        )
            .map { data ->
                toConditionResponse(data)
            }
    }

    /**
     * type and the paging values go straight to getClassifyUserList; the subscription is composed
     * with bindView for homeCommonListContractView rather than for the list page.
     */
    fun loadAttentionData(type: Int, pageNo: Int, pageSize: Int) {
        val apiService = ApiServiceHolder.getService()
        apiService.getClassifyUserList(pageNo, pageSize, type).compose(RxTransformers.bindView(homeCommonListContractView))
            .subscribe(object : ApiCallback<AttentionDataBean>() {
                override fun onSuccess(data: AttentionDataBean?) {
                    // A successful response with null data is ignored, so the view keeps what it
                    // last showed.
                    data?.let { homeCommonListContractView.showAttention(it) }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    companion object {
        /**
         * Same conversion as the other content presenters: copies the paging fields and results
         * into a new ConditionBean and keeps msg, code and success. Null data throws at the first
         * !!, which map reports as an error.
         */
        fun toConditionResponse(t: BaseResponse<ListContentByChannelAndSubjectBean>): BaseResponse<ConditionBean<Result>> {
            val pageCount = t.data!!.pageCount
            val pageSize = t.data!!.pageSize
            val pageNo = t.data!!.pageNo
            val totalCount = t.data!!.totalCount
            val results = t.data!!.results

            val tConditionBean = ConditionBean(
                pageCount,
                pageSize, pageNo, totalCount, results.toMutableList()
            )
            val tBaseResponse = BaseResponse(t.msg, tConditionBean, t.code, t.success)

            return tBaseResponse
        }
    }
}
