/*
 * Supplies one page of content for a fixed channel and subject to the paging logic in
 * ListPresenter. It requests that page from the API service and reshapes the reply into the
 * BaseResponse<ConditionBean<Result>> form that the list code consumes.
 */
package app.home.presenter

import app.api.ApiServiceHolder
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import ui.contract.CommonView
import listui.ListPresenter
import ui.refresh.ListLoadCallback
import io.reactivex.Observable

class ChannelContentLoader(
    private val channelId: Int,
    private val subjectId: Int,
    private val contractView: CommonView,
    listPage: ListLoadCallback<*>
) : ListPresenter<Result>(listPage) {
    /**
     * page and pageSize go into the request body unchanged, next to the channel and subject ids
     * fixed at construction.
     */
    override fun fetchPage(page: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<Result>>> {
        return ApiServiceHolder.service
            .listContentByChannelAndSubject(
                ListContentByChannelAndSubjectCommitBean(
                    channelId = channelId,
                    subjectId =  subjectId,
                    pageNo = page,
                    pageSize = pageSize,
                )
            )
            .map {
                // msg, success and code are copied as they are. The four paging counts use !!, so
                // null data or any null count throws NullPointerException inside map, and that
                // ends the Observable with an error. results may stay null; otherwise it is copied
                // into a new mutable list.
                BaseResponse<ConditionBean<Result>>(
                    msg = it.msg,
                    data = ConditionBean<Result>(
                        pageNo = it.data?.pageNo!!,
                        pageSize = it.data?.pageSize!!,
                        pageCount = it.data?.pageCount!!,
                        totalCount = it.data?.totalCount!!,
                        results = it.data?.results?.toMutableList()
                    ),
                    success = it.success,
                    code = it.code
                )
            }
    }
}
