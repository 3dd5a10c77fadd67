package video.api

import com.synonor.network.responseHandle.BaseResponse
import com.synonor.video.bean.ListLiveVideoBean
import com.synonor.video.bean.OnlineAndSupportNumberBean
import com.synonor.video.bean.PointLiveBean
import com.synonor.video.bean.SupportLiveSubmitBean
import kk.a_2
import kk.f_2
import kk.o_2
import kk.t

/**
 * Live video endpoints. Every call wraps its payload in BaseResponse, and liveId is nullable for
 * every endpoint except getRecordDetailList.
 */
interface VideoApiService {
    @f_2("changzheng-content-center-api/api/liveVideo/onlineAndSupportNumber")
    fun getOnlineAndSupportNumber(@t("liveId") liveId: Int?): oh.f_2<BaseResponse<OnlineAndSupportNumberBean>>

    @o_2("changzheng-content-center-api/api/liveVideo/supportLive")
    fun supportLive(@a_2 bean: SupportLiveSubmitBean): oh.f_2<BaseResponse<Unit>>

    @f_2("changzheng-content-center-api/api/liveVideo/getRecordDetailList")
    fun getRecordDetailList(@t("liveId") liveId: Int): oh.f_2<BaseResponse<List<PointLiveBean>>>

    /**
     * Paged listing. pageNo and pageSize are sent as query parameters next to liveId.
     */
    @f_2("changzheng-content-center-api/api/liveVideo/listLiveVideo")
    fun listLiveVideo(
        @t("liveId") liveId: Int?,
        @t("pageNo") pageNo: Int,
        @t("pageSize") pageSize: Int
    ): oh.f_2<BaseResponse<ListLiveVideoBean>>
}
