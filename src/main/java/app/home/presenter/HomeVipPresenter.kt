/*
 * Loads the course list, the carousel banners and the member details for a home view, each through
 * its own request. Every request passes through RxTransformers.autoDisposable(view) before
 * subscribing. Each outcome goes either to a matching show method on the view or to a toast
 * carrying the error message.
 */
package app.home.presenter

import app.api.ApiServiceHolder
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.param.CourseListParam
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import ui.contract.HomeView
import app.rx.RxTransformers
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.util.ToastUtils

class HomeVipPresenter(private val view: HomeView) : BasePresenter<BaseView, Any>(view) {
    fun loadCourseList(param: CourseListParam) {
        ApiServiceHolder.service
            .pageCourseForApp(param)
            .`as`(RxTransformers.autoDisposable(view))
            .subscribe(object : ApiCallback<ConditionBean<CourseListBean>>() {
                // Errors from the course list use showToast, while the banner and member loaders
                // use showMessage.
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                // A null page is dropped, and the view keeps its current list.
                override fun onSuccess(bean: ConditionBean<CourseListBean>?) {
                    bean?.let {
                        view.showCourseList(it)
                    }
                }
            })
    }

    fun loadBanners(channelId: Int?) {
        ApiServiceHolder.service
            .getCarouselList(channelId = channelId)
            .`as`(RxTransformers.autoDisposable(view))
            .subscribe(object : ApiCallback<List<BannerBean>>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showMessage(e?.errorMessage)
                }

                // A null list is skipped, but an empty list is still passed to showBanners.
                override fun onSuccess(list: List<BannerBean>?) {
                    list?.let {
                        view.showBanners(it)
                    }
                }
            })
    }

    fun loadMemberDetail() {
        ApiServiceHolder.service
            .getMemberDetail()
            .`as`(RxTransformers.autoDisposable(view))
            .subscribe(object : ApiCallback<MemberDetailBean>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showMessage(e?.errorMessage)
                }

                // Unlike the other two loaders, this one forwards a null body to showMemberDetail,
                // so the view must handle null.
                override fun onSuccess(bean: MemberDetailBean?) {
                    view.showMemberDetail(bean)
                }
            })
    }
}
