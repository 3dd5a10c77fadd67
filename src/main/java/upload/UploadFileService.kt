/*
 * Implements IUpload as a routed service that uploads an image file and hands the resulting URL to
 * the caller's lambda. uploadFile wraps the file as a multipart part named "file" and calls
 * UploadModule's Retrofit service. It then picks an Rx transformer based on the context and
 * subscribes an UploadCallback, which shows a toast on failure or invokes the lambda on success.
 * UploadModule.createApi must have run before uploadFile, because the service is read from a
 * lateinit property.
 */
package upload

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.lanvonor.app.caa.ui.my.bean.UploadImgResultBean
import app.util.ToastUtils
import app.base.view.BaseView
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.rx.RxTransformers
import java.io.File

@Route(path =  "/upload/uploadFile")
class UploadFileService : IUpload {
    private class UploadCallback(private val callback: ((String?) -> Unit)?) :
        ApiCallback<UploadImgResultBean>() {
        override fun onFailure(e: ApiException?) {
            e?.printStackTrace()
            ToastUtils.show(e?.errorMessage)
        }
        /**
         * The lambda runs only for a non-null result, so when the result is null or no callback
         * was given, the caller hears nothing.
         */
        override fun onSuccess(upImg: UploadImgResultBean?) {
            if (upImg != null) {
                callback?.invoke(upImg.url)
            }
        }
    }
    override fun init(context: Context?) {
    }

    override fun uploadFile(
        file: File,
        context: Activity?,
        callback: ((String?) -> Unit)?
    ) {
        val requestBody = RequestBody.create(
            MediaType.parse("image/*"),
            file
        )
        val body = MultipartBody.Part.createFormData(
            "file",
            file.getName(),
            requestBody
        )
        val observable = UploadModule.uploadApiService
            .uploadImage(body)
        // Only a BaseActivity gets the loading transformer, cast to BaseView; a null context or
        // any other Activity uses the default transformer.
        val request = if (context != null && context is BaseActivity) {
            observable.compose(
                RxTransformers.loadingTransformer(context as BaseView)
            )
        } else {
            observable.compose(RxTransformers.defaultTransformer())
        }
        request.subscribe(UploadCallback(callback))
    }
}
