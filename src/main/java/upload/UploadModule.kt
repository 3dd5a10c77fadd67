package upload

import android.content.Context
import module.BaseModule
import retrofit2.Retrofit

object UploadModule : BaseModule() {

    override fun init(context: Context) {
    }
    /**
     * Reading this before initApi throws UninitializedPropertyAccessException.
     */
    lateinit var uploadApiService: UploadApiService
    override fun initApi(retrofit: Retrofit) {
        uploadApiService = retrofit.create(
            UploadApiService::class.java
        )
    }
}
