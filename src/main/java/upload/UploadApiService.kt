/*
 * A Retrofit interface that posts one multipart image part to the user-center upload endpoint and
 * emits the BaseResponse wrapping an UploadImgResultBean.
 */
package upload

import com.synonor.network.responseHandle.BaseResponse
import com.lanvonor.app.caa.ui.my.bean.UploadImgResultBean
import okhttp3.MultipartBody
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import io.reactivex.Observable

interface UploadApiService {
    @POST("changzheng-user-center-api/api/base/uploadImage")
    @Multipart
    fun uploadImage(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadImgResultBean>>
}
