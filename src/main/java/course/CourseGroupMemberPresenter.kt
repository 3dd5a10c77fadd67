/*
 * Sends course-group member changes to the API service and reports each outcome: success hides the
 * view's progress, failure shows the error message as a toast. Both methods run the same chain,
 * differing only in the endpoint called.
 */
package course

import app.api.ApiServiceHolder
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.ui.training.bean.CourseGroupMemberBean
import com.lanvonor.app.caa.ui.training.bean.CourseGroupMemberSubmitBean
import com.synonor.network.responseHandle.ApiException
import app.base.view.BaseView
import app.base.presenter.BasePresenter
import app.progress.ProgressView
import app.rx.RxTransformers
import app.util.ToastUtils

class CourseGroupMemberPresenter(view: ProgressView) :
    BasePresenter<BaseView, Any>(view) {

    /**
     * Kept as ProgressView, narrower than the BaseView type given to the superclass, so the
     * callbacks can call hideProgress.
     */
    val view = view

    fun submitMember(param: CourseGroupMemberSubmitBean) {
        // The request is composed with RxTransformers.bindView on this view before subscribing.
        ApiServiceHolder.service
            .createCourseGroupMember(param)
            .compose(RxTransformers.bindView(view))
            .subscribe(object : ApiCallback<CourseGroupMemberBean>() {
                override fun onError(e: ApiException?) {
                    // Only the toast runs here; e may be null, in which case a null message is
                    // passed on.
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(bean: CourseGroupMemberBean) {
                    view.hideProgress()
                }
            })
    }

    /**
     * Sends the bean through the update endpoint, not a separate delete call.
     */
    fun removeMember(param: CourseGroupMemberSubmitBean) {
        ApiServiceHolder.service
            .updateCourseGroupMember(param)
            .compose(RxTransformers.bindView(view))
            .subscribe(object : ApiCallback<CourseGroupMemberBean>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(bean: CourseGroupMemberBean) {
                    view.hideProgress()
                }
            })
    }

}
