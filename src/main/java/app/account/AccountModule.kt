package app.account

import android.content.Context
import app.network.ApiModule
import retrofit2.Retrofit

object AccountModule : ApiModule() {
    lateinit var accountService: AccountApiService

    override fun configure(retrofit: Retrofit) {
        // Set only here. Reading accountService before configure runs throws
        // UninitializedPropertyAccessException.
        accountService = retrofit.create(AccountApiService::class.java)
    }

    override fun attach(context: Context) {

    }


}
