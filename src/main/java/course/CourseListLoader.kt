/*
 * Loads course pages, filtered by city, through the API service.
 */
package course

import app.api.ApiServiceHolder
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.param.CourseListParam
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import listui.ListPresenter
import ui.refresh.ListLoadCallback

class CourseListLoader(callback: ListLoadCallback<*>) : ListPresenter<CourseListBean>(callback) {

    /**
     * One param object is reused and overwritten on each fetchPage call.
     */
    val param = CourseListParam()
    var cityId: String? = null


    override fun fetchPage(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<ConditionBean<CourseListBean>>> {
        param.pageNo = pageNo
        param.pageSize = pageSize
        // Set cityId before a page is requested; a null value is sent as null.
        param.cityId = cityId
        return ApiServiceHolder.service.pageCourseForApp(param)
    }

}
