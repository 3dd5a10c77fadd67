/*
 * Pages content for one subject within a channel into the shared ListPresenter. fetchPage packs
 * channelId, subjectId, pageNo and pageSize into a request bean for
 * listContentByChannelAndSubject. It then maps the reply through toConditionResponse into the
 * ConditionBean page shape that ListPresenter reads.
 */
package app.home.presenter

import app.api.ApiServiceHolder
import listui.ListPresenter
import ui.refresh.ListLoadCallback
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable

class SubjectContentPresenter(
    val channelId: Int,
    val subjectId: Int,
    view: ListLoadCallback<*>
) :
    ListPresenter<Result>(view) {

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


    companion object {
        /**
         * Builds a new ConditionBean from the data's pageCount, pageSize, pageNo, totalCount and a
         * mutable copy of results, then wraps it with the original msg, code and success. data
         * must be present; null throws at the first !!, surfacing as an Observable error.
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
