package video.presenter

import app.base.view.BaseView
import app.util.ToastUtils
import callback.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.video.bean.ListLiveVideoBean
import com.synonor.video.bean.OnlineAndSupportNumberBean
import com.synonor.video.bean.PointLiveBean
import com.synonor.video.bean.SupportLiveSubmitBean
import contract.MatchDetailView
import mvp.BasePresenter
import rxutil.AutoDispose
import video.api.VideoApiManager

/**
 * Presenter for the live match detail screen. Every request is bound to the view's lifecycle
 * through AutoDispose.bindLifecycle, and results go to MatchDetailView.
 */
class LiveMatchDetailPresenter(val matchDetailContractView: MatchDetailView) :
    BasePresenter<BaseView, Any>(matchDetailContractView) {


    fun loadPointLives(liveId: Int) {
        VideoApiManager.service
            .getRecordDetailList(liveId)
            .k(AutoDispose.bindLifecycle(matchDetailContractView))
            .b(object : ApiCallback<List<PointLiveBean>>() {
                override fun onFailure(e: ApiException?) {
                    // Every failure here only shows a toast. errorMessage may be null when e is
                    // null.
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(data: List<PointLiveBean>?) {
                    // A null body is dropped silently, and the view gets no call.
                    data?.let {
                        matchDetailContractView.showPointLives(it)
                    }
                }
            })
    }

    fun loadOnlineNumber(liveId: Int?) {
        VideoApiManager.service
            .getOnlineAndSupportNumber(liveId)
            .k(AutoDispose.bindLifecycle(matchDetailContractView))
            .b(object : ApiCallback<OnlineAndSupportNumberBean>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(data: OnlineAndSupportNumberBean?) {
                    data?.let {
                        matchDetailContractView.showOnlineAndSupportNumber(it)
                    }
                }
            })
    }

    /**
     * This sends the same request as loadLiveVideoPage, but the parameters come in a different
     * order and the result goes to showLiveVideos.
     */
    fun loadLiveVideos(pageNo: Int, pageSize: Int, liveId: Int?) {
        VideoApiManager.service
            .listLiveVideo(liveId, pageNo, pageSize)
            .k(AutoDispose.bindLifecycle(matchDetailContractView))
            .b(object : ApiCallback<ListLiveVideoBean>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(data: ListLiveVideoBean?) {
                    data?.let {
                        matchDetailContractView.showLiveVideos(it)
                    }
                }
            })
    }



    /**
     * liveId comes first here, and the result is reported through showLiveVideoPage.
     */
    fun loadLiveVideoPage(liveId: Int?, pageNo: Int, pageSize: Int) {
        VideoApiManager.service
            .listLiveVideo(liveId, pageNo, pageSize)
            .k(AutoDispose.bindLifecycle(matchDetailContractView))
            .b(object : ApiCallback<ListLiveVideoBean>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(data: ListLiveVideoBean?) {
                    data?.let {
                        matchDetailContractView.showLiveVideoPage(it)
                    }
                }
            })
    }


    fun submitSupport(supportLiveSubmitBean: SupportLiveSubmitBean) {
        VideoApiManager.service
            .supportLive(supportLiveSubmitBean)
            .k(AutoDispose.bindLifecycle(matchDetailContractView))
            .b(object : ApiCallback<Unit>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                // The body is Unit, so success is reported even when data is null.
                override fun onSuccess(data: Unit?) {
                    matchDetailContractView.onSupportSuccess()
                }
            })
    }
}
