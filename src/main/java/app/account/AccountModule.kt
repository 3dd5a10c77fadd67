/*
 * Holds the one AccountApiService instance, built from the Retrofit passed to createApi and read
 * through apiService or getApiService; init does nothing.
 */
package app.account

import android.content.Context
import app.network.BaseApiModule
import retrofit2.Retrofit

object AccountModule : BaseApiModule() {
    lateinit var accountService: AccountApiService
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getApiService
     * function below.
     */
    @get:JvmName("apiServiceValue") val apiService get() = accountService
    fun getApiService() = accountService

    override fun createApi(retrofit: Retrofit) {
        // Set only here. Reading accountService before createApi runs throws
        // UninitializedPropertyAccessException.
        accountService = retrofit.create(AccountApiService::class.java)
    }

    override fun init(context: Context) {

    }


}
