package app.pay2

import android.content.Context
import app.network.BaseApiModule
import retrofit2.Retrofit

/**
 * @description 支付模块
 *
 */
object PayModule : BaseApiModule() {
    /**
     * Set only by createApi; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: PayApiService
    @JvmName("requireApiService") fun getApiService() = apiService
    val INSTANCE get() = this

    /**
     * No context setup is needed.
     */
    override fun init(context: Context) = Unit

    override fun createApi(retrofit: Retrofit) {
        apiService = retrofit.create(PayApiService::class.java)
    }
}
