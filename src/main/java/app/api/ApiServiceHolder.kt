package app.api

import android.content.Context

import network.ServiceInitializer

import retrofit2.Retrofit

object ApiServiceHolder : ServiceInitializer() {

  /**
   * Assigned in createService. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var service: ApiService

  override fun createService(retrofit: Retrofit) {
    service = retrofit.create(ApiService::class.java)
  }

  override fun initialize(context: Context) {
  }
}
