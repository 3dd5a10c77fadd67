/*
 * Handles the requests for a live match page. Every request is bound to liveView, the same view
 * given to BasePresenter. Each ApiCallback hands a non-null body to one view method, and on
 * failure shows the error message as a toast. The two write calls (appointment, support) carry no
 * data back, so on success they only trigger a view state change. The click report ignores both
 * its result and any error.
 */
package app.presenter2

import app.api.ApiServiceHolder
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import com.synonor.network.responseHandle.ApiCallback
import app.live.view.MatchLiveView
import app.rx.RxTransformers
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.match.bean.AppointmentLiveCommitBean
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import com.lanvonor.app.caa.ui.match.bean.VideoClickReportSubmitBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.video.bean.ListLiveVideoBean

class MatchLivePresenter(view: MatchLiveView) :
    BasePresenter<BaseView, Any>(view) {

    /**
     * Keeps the view as MatchLiveView, because BasePresenter receives it only as BaseView and the
     * show methods used here belong to MatchLiveView.
     */
    val liveView: MatchLiveView = view

    fun loadRecordDetails(id: Int?) {
        // id is nullable and is passed to the API unchanged.
        ApiServiceHolder.api.getRecordDetailList(id).compose(RxTransformers.bindView(liveView))
            .subscribe(object : ApiCallback<List<RecordDetailBean>>() {
                override fun onSuccess(t: List<RecordDetailBean>?) {
                    t?.let {
                        liveView.showRecords(it)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * Sends the same request as loadVideoInfo, but the result goes to showLiveVideoMore rather
     * than showLiveVideos, so the caller picks between the two view paths.
     */
    fun loadLiveVideos(pageNo: Int, pageSize: Int, liveId: String) {
        ApiServiceHolder.api.listLiveVideo(pageNo, pageSize, liveId).compose(RxTransformers.bindView(liveView))
            .subscribe(object : ApiCallback<ListLiveVideoBean>() {
                override fun onSuccess(t: ListLiveVideoBean?) {
                    t?.let {
                        // t and it are the same non-null value here.
                        liveView.showLiveVideoMore(t)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * The result replaces the view's list through showLiveVideos, while loadLiveVideos calls
     * showLiveVideoMore.
     */
    fun loadVideoInfo(pageNo: Int, pageSize: Int, liveId: String) {
        ApiServiceHolder.api.listLiveVideo(pageNo, pageSize, liveId).compose(RxTransformers.bindView(liveView))
            .subscribe(object : ApiCallback<ListLiveVideoBean>() {
                override fun onSuccess(t: ListLiveVideoBean?) {
                    t?.let {
                        liveView.showLiveVideos(t)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    fun loadOnlineAndSupportNumber(id: Int?) {
        ApiServiceHolder.api.getOnlineAndSupportNumber(id).compose(RxTransformers.bindView(liveView))
            .subscribe(object : ApiCallback<OnlineAndSupportNumberBean>() {
                override fun onSuccess(onlineAndSupportNumberBean: OnlineAndSupportNumberBean?) {
                    onlineAndSupportNumberBean?.let {
                        liveView.showOnlineAndSupportNumber(it)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    fun submitAppointment(appointmentLiveCommitBean: AppointmentLiveCommitBean) {
        ApiServiceHolder.api.bookLive(appointmentLiveCommitBean).compose(RxTransformers.bindView(liveView))
            .subscribe(object : ApiCallback<Unit>() {
                // The Unit body carries nothing, so success only ends the view's refresh state.
                override fun onSuccess(t: Unit?) {
                    liveView.finishRefresh()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    fun submitSupportLive(supportLiveSubmitBean: SupportLiveSubmitBean) {
        ApiServiceHolder.api.supportLive(supportLiveSubmitBean).compose(RxTransformers.bindView(liveView))
            .subscribe(object : ApiCallback<Unit>() {
                override fun onSuccess(t: Unit?) {
                    // On success the view is switched to its empty state; the Unit body is not
                    // read.
                    liveView.showEmpty()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    fun reportVideoClick(videoClickReportSubmitBean: VideoClickReportSubmitBean) {
        ApiServiceHolder.api.reportVideoClick(videoClickReportSubmitBean).compose(RxTransformers.bindView(liveView))
            .subscribe({ }, { })
    }

}
