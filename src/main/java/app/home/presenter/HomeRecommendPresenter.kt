/*
 * Pages recommended content for a channel and subject into the shared ListPresenter and separately
 * loads the channel's carousel banners. fetchPage builds the same content request as the other
 * home presenters and reshapes the reply with toConditionResponse. loadBanners queries
 * getCarouselList with a caller-given type and this presenter's channelId. It passes a non-null
 * list to the banner view, or shows a toast on error. The banner request and the paging flow share
 * only channelId.
 */
package app.home.presenter

import com.synonor.network.responseHandle.ApiCallback
import app.api.ApiServiceHolder
import listui.ListPresenter
import app.rx.RxTransformers
import ui.refresh.ListLoadCallback
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.ListContentByChannelAndSubjectCommitBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.Observable
import ui.contract.BannerView

class HomeRecommendPresenter(
    channelId: Int,
    subjectId: Int,
    val homeTabRecommendContractView: BannerView,
    val listPage: ListLoadCallback<*>
) :
    ListPresenter<Result>(listPage) {

    /**
     * Set once in init from the constructor argument; channelId is used both for content paging
     * and for the carousel query.
     */
    val channelId: Int

    val subjectId: Int

    init {
        this.channelId = channelId
        this.subjectId = subjectId
    }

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

    /**
     * Each call starts a new request; the result goes to homeTabRecommendContractView only if the
     * list is non-null, so a null body leaves the current banners unchanged.
     */
    fun loadBanners(type: String) {
        val apiService = ApiServiceHolder.getService()
        apiService.getCarouselList(type, channelId)
            .compose(RxTransformers.bindView(homeTabRecommendContractView))
            .subscribe(object : ApiCallback<List<BannerBean>>() {
                override fun onSuccess(data: List<BannerBean>?) {
                    data?.let { homeTabRecommendContractView.showBanners(it) }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    companion object {
        /**
         * Copies the response's paging fields and results into a ConditionBean page and keeps msg,
         * code and success; null data makes the first !! throw, which map reports as an error.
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
