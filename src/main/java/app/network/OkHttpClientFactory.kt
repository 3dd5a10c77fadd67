/*
 * Provider that asks a NetworkModule for its OkHttpClient on each get() and passes the result
 * through Checks.checkNotNullFromProvides. The companion lets callers create the factory or obtain
 * a client directly from a module.
 */
package app.network

import okhttp3.OkHttpClient

class OkHttpClientFactory internal constructor(private val module: NetworkModule) :
    Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        return provideOkHttpClient(module)
    }

    companion object {

        fun create(module: NetworkModule): OkHttpClientFactory {
            return OkHttpClientFactory(module)
        }


        fun provideOkHttpClient(instance: NetworkModule): OkHttpClient {
            return Checks.checkNotNullFromProvides(instance.provideOkHttpClient())
        }
    }
}
