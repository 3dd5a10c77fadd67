/*
 * Loads the data for the home page. Each method sends one request through ApiServiceHolder.api and
 * binds the stream to a view with RxTransformers.bindView. On success, the body goes to that view.
 * On failure, the ApiException's errorMessage is shown as a toast and no view is updated. Banners
 * go to homeTabRecommendView. Channel content and live videos go to wholePageView, which is also
 * the view handed to BasePresenter.
 */
package app.presenter2

import app.api.ApiServiceHolder
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.live.view.LiveVideoView
import app.rx.RxTransformers
import ui.contract.BannerView
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.video.bean.ListLiveVideoBean

/**
 * Only wholePageView reaches BasePresenter; homeTabRecommendView is tied to its request solely
 * through bindView.
 */
class HomePagePresenter(
    val wholePageView: LiveVideoView,
    val homeTabRecommendView: BannerView
) : BasePresenter<BaseView, Any>(wholePageView) {

    fun loadBanners(type: String) {
        ApiServiceHolder.api.getCarouselList(type)
            .compose(RxTransformers.bindView(this.homeTabRecommendView)).subscribe(object : ApiCallback<List<BannerBean>>() {
                override fun onSuccess(t: List<BannerBean>?) {
                    t?.let {
                        homeTabRecommendView.showBanners(it)
                    }
                }

                override fun onError(e: ApiException?) {
                    // If e is null, the toast receives null; there is no retry and no view update.
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    fun loadContentByChannel(listContentByChannelAndSubjectCommitBean: ListContentByChannelAndSubjectCommitBean) {
        ApiServiceHolder.api.listContentByChannelAndSubject(listContentByChannelAndSubjectCommitBean)
            .compose(RxTransformers.bindView(this.wholePageView))
            .subscribe(object : ApiCallback<ListContentByChannelAndSubjectBean>() {
                override fun onSuccess(t: ListContentByChannelAndSubjectBean?) {
                    // This callback requires a body: with null, !! throws and showCondition is not
                    // called.
                    t!!.let {
                        // The arguments are positional, so their order must match ConditionBean's
                        // constructor. toMutableList copies results into a new list, so later
                        // edits to the condition do not touch the response object.
                        val conditionBean = ConditionBean(
                            it.pageCount,
                            it.pageSize,
                            it.pageNo,
                            it.totalCount,
                            it.results.toMutableList()
                        )
                        wholePageView.showCondition(conditionBean)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * Composed with wholePageView, the view given to the base presenter. A null body is ignored.
     */
    fun loadLiveVideos(pageNo: Int, pageSize: Int) {
        ApiServiceHolder.api.listLiveVideo(pageNo, pageSize)
            .compose(RxTransformers.bindView(this.wholePageView))
            .subscribe(object : ApiCallback<ListLiveVideoBean>() {
                override fun onSuccess(t: ListLiveVideoBean?) {
                    t?.let {
                        wholePageView.showLiveVideo(it)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }

}
