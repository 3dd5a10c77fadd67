package video.api

import android.content.Context
import network.BaseApiManager
import retrofit2.Retrofit

object VideoApiManager : BaseApiManager() {

    /**
     * Assigned in setUp. Reading it before setUp runs throws UninitializedPropertyAccessException.
     */
    lateinit var service: VideoApiService

    override fun setUp(retrofit: Retrofit) {
        service = retrofit.create(VideoApiService::class.java)
    }

    override fun attach(context: Context) {
    }
}
