/*
 * A singleton API module that builds UploadApiService from the Retrofit instance passed to
 * createApi and exposes it to UploadFileService; init does nothing.
 */
package upload

import android.content.Context
import app.network.BaseApiModule
import retrofit2.Retrofit

object UploadModule : BaseApiModule() {

    override fun init(context: Context) {
    }
    /**
     * Reading this before createApi throws UninitializedPropertyAccessException.
     */
    lateinit var uploadApiService: UploadApiService
    override fun createApi(retrofit: Retrofit) {
        uploadApiService = retrofit.create(
            UploadApiService::class.java
        )
    }
}
