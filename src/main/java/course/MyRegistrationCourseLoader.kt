/*
 * Presents the unpaged group list from the API as a paged list source by wrapping it in a
 * single-page response.
 */
package course

import app.api.ApiServiceHolder
import com.lanvonor.app.caa.bean.MyRegistrationCourseInfo
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import listui.ListPresenter
import ui.refresh.ListLoadCallback

class MyRegistrationCourseLoader(callback: ListLoadCallback<*>) :
    ListPresenter<MyRegistrationCourseInfo>(callback) {
    override fun fetchPage(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<ConditionBean<MyRegistrationCourseInfo>>> {
        // pageNo and pageSize are unused, so every page request returns the whole list.
        return ApiServiceHolder.service.listGroupForApp()
            .map { t ->
                toConditionResponse(
                    t
                )
            }
    }


    // The unpaged list is wrapped as a single page
    private fun toConditionResponse(t: BaseResponse<*>): BaseResponse<ConditionBean<MyRegistrationCourseInfo>> {
        // Status fields are always "SUCCESS", 0 and true whatever the source response held; 7
        // items yield ConditionBean(1, 7, 1, 7, list), and null data gives counts of 0 and a null
        // list.
        return BaseResponse(
            "SUCCESS",
            ConditionBean(
                1,
                t.data?.let { (t.data as List<*>).size } ?: 0,
                1,
                t.data?.let { (t.data as List<*>).size } ?: 0,
                t.data as MutableList<MyRegistrationCourseInfo>?
            ), 0, true)
    }
}
