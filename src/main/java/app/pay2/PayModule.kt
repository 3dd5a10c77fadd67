package app.pay2

import android.content.Context
import app.module.BaseModule
import retrofit2.Retrofit

/**
 * @description 支付模块
 *
 */
object PayModule : BaseModule() {
    /**
     * Set only by initService; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: PayApiService

    /**
     * No context setup is needed.
     */
    override fun init(context: Context) = Unit

    override fun initService(retrofit: Retrofit) {
        apiService = retrofit.create(PayApiService::class.java)
    }
}
