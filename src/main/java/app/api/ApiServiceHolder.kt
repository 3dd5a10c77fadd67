package app.api

import android.content.Context

import app.network.BaseApiModule

import retrofit2.Retrofit

object ApiServiceHolder : BaseApiModule() {

  /**
   * Assigned in createApi. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var service: ApiService

  /** Other forms callers read the same service under. */
  @JvmName("requireService") fun getService() = service
  val api get() = service
  @get:JvmName("apiServiceValue") val apiService get() = service
  fun apiService() = service
  fun getApiService() = service
  val instance get() = this

  override fun createApi(retrofit: Retrofit) {
    service = retrofit.create(ApiService::class.java)
  }

  override fun init(context: Context) {
  }
}
