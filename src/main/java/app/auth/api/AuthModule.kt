/*
 * Holds the single AuthApi built in createApi; reading authService before createApi has run
 * throws, because the property is lateinit.
 */
package app.auth.api

import android.content.Context

import app.network.BaseApiModule

import retrofit2.Retrofit

object AuthModule : BaseApiModule() {
    lateinit var authService: AuthApi
    @JvmName("requireAuthService") fun getAuthService() = authService
    val instance get() = this
    override fun createApi(retrofit: Retrofit) {
        authService = retrofit.create(AuthApi::class.java)
    }

    override fun init(context: Context) {}
}
