/*
 * Declares the Retrofit endpoints for live video: viewer and support counts, submitting support,
 * record details, and a paged video list. Each returns an RxJava Observable of BaseResponse.
 */
package video.api

import com.synonor.network.responseHandle.BaseResponse
import com.synonor.video.bean.ListLiveVideoBean
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Body
import io.reactivex.Observable

interface VideoApiService {
    /**
     * When liveId is null, Retrofit leaves the query parameter out of the request.
     */
    @GET("changzheng-content-center-api/api/liveVideo/onlineAndSupportNumber")
    fun getOnlineAndSupportNumber(@Query("liveId") liveId: Int?): Observable<BaseResponse<OnlineAndSupportNumberBean>>

    /**
     * The bean is serialized as the request body; the Unit payload means the caller learns only
     * success or failure.
     */
    @POST("changzheng-content-center-api/api/liveVideo/supportLive")
    fun supportLive(@Body bean: SupportLiveSubmitBean): Observable<BaseResponse<Unit>>

    @GET("changzheng-content-center-api/api/liveVideo/getRecordDetailList")
    fun getRecordDetailList(@Query("liveId") liveId: Int): Observable<BaseResponse<List<RecordDetailBean>>>

    /**
     * pageNo and pageSize go into the query unchanged, and a null liveId is left out as above.
     */
    @GET("changzheng-content-center-api/api/liveVideo/listLiveVideo")
    fun listLiveVideo(
        @Query("liveId") liveId: Int?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<ListLiveVideoBean>>
}
