/*
 * Holds the Retrofit service for the video endpoints. The base module's createApi fills it in, and
 * init does nothing.
 */
package video.api

import android.content.Context
import app.network.BaseApiModule
import retrofit2.Retrofit

object VideoApiManager : BaseApiModule() {

    /**
     * Assigned in createApi. Reading it before createApi runs throws UninitializedPropertyAccessException.
     */
    lateinit var service: VideoApiService
    /**
     * getService and getApi both return the same property; JvmName keeps this method from clashing
     * with the property's own JVM getter.
     */
    @JvmName("requireService") fun getService() = service
    fun getApi() = service

    override fun createApi(retrofit: Retrofit) {
        service = retrofit.create(VideoApiService::class.java)
    }

    override fun init(context: Context) {
    }
}
