/*
 * Provider for the old-API Retrofit: each get() takes a client from the OkHttpClient provider,
 * builds through NetworkModule.provideOldRetrofit and checks the result with
 * Checks.checkNotNullFromProvides.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class OldRetrofitFactory internal constructor(
    private val module: NetworkModule,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        return provideOldRetrofit(module, okHttpClientProvider.get())
    }

    companion object {

        fun create(module: NetworkModule, okHttpClientProvider: Provider<OkHttpClient>): OldRetrofitFactory {
            return OldRetrofitFactory(module, okHttpClientProvider)
        }


        fun provideOldRetrofit(instance: NetworkModule, okHttpClient: OkHttpClient?): Retrofit {
            // With a null client, !! throws NullPointerException before the module is called.
            return Checks.checkNotNullFromProvides(instance.provideOldRetrofit(okHttpClient!!))
        }
    }
}
