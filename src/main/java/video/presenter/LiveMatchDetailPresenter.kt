/*
 * Fetches live-match data from the video service and hands the results to the match detail view.
 * Every method follows the same path: call the service, compose the Observable with
 * RxTransformers.bind for the view, then subscribe with an ApiCallback that toasts the error
 * message on failure and forwards non-null data to one view method. VideoApiManager.service must
 * already be assigned by createApi, or the first call throws.
 */
package video.presenter

import app.base.view.BaseView
import app.util.ToastUtils
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.video.bean.ListLiveVideoBean
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean as PointLiveBean
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import contract.MatchDetailView
import app.base.presenter.BasePresenter
import app.rx.RxTransformers
import video.api.VideoApiManager

/**
 * The requests below use this typed field rather than the base class's BaseView, because only
 * MatchDetailView declares the show methods.
 */
class LiveMatchDetailPresenter(val matchDetailContractView: MatchDetailView) :
    BasePresenter<BaseView, Any>(matchDetailContractView) {


    /**
     * Unlike the other loads, liveId is required here, since getRecordDetailList takes a non-null
     * Int.
     */
    fun loadPointLives(liveId: Int) {
        VideoApiManager.service
            .getRecordDetailList(liveId)
            .compose(RxTransformers.bind(matchDetailContractView))
            .subscribe(object : ApiCallback<List<PointLiveBean>>() {
                override fun onFailure(e: ApiException?) {
                    // If e is null, a null message is passed to the toast.
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(data: List<PointLiveBean>?) {
                    // A success with a null body updates nothing on the view.
                    data?.let {
                        matchDetailContractView.showPointLives(it)
                    }
                }
            })
    }

    fun loadOnlineNumber(liveId: Int?) {
        VideoApiManager.service
            .getOnlineAndSupportNumber(liveId)
            .compose(RxTransformers.bind(matchDetailContractView))
            .subscribe(object : ApiCallback<OnlineAndSupportNumberBean>() {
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
     * Calls the same endpoint as loadLiveVideoPage, with the arguments in a different order; the
     * two differ only in which view method receives the result.
     */
    fun loadLiveVideos(pageNo: Int, pageSize: Int, liveId: Int?) {
        VideoApiManager.service
            .listLiveVideo(liveId, pageNo, pageSize)
            .compose(RxTransformers.bind(matchDetailContractView))
            .subscribe(object : ApiCallback<ListLiveVideoBean>() {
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
     * Same request as loadLiveVideos, but the result is delivered to showLiveVideoPage instead.
     */
    fun loadLiveVideoPage(liveId: Int?, pageNo: Int, pageSize: Int) {
        VideoApiManager.service
            .listLiveVideo(liveId, pageNo, pageSize)
            .compose(RxTransformers.bind(matchDetailContractView))
            .subscribe(object : ApiCallback<ListLiveVideoBean>() {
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
            .compose(RxTransformers.bind(matchDetailContractView))
            .subscribe(object : ApiCallback<Unit>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                // Success is reported without checking data, because the endpoint's payload is
                // Unit.
                override fun onSuccess(data: Unit?) {
                    matchDetailContractView.onSupportSuccess()
                }
            })
    }
}
