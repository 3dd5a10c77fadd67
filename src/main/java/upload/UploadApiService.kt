package upload

import com.synonor.network.responseHandle.BaseResponse
import com.synonor.upload.bean.UploadImgResultBean
import kk.l_2
import kk.o_2
import kk.q_2
import oh.f_2
import okhttp3.MultipartBody

interface UploadApiService {
    /**
     * Takes one multipart part; UploadFileService sends it under the form name "file".
     */
    @o_2("changzheng-user-center-api/api/base/uploadImage")
    @l_2
    fun uploadImage(@q_2 file: MultipartBody.Part): f_2<BaseResponse<UploadImgResultBean?>?>
}
