/*
 * Builds the Retrofit component from a NetworkModule by chaining providers. A single OkHttpClient
 * provider is passed to two Retrofit providers, one for the current API and one for the old API,
 * and each is wrapped by SingleInstanceProvider.provider. The init block runs initProviders during
 * construction, so the lateinit fields are set before any getter can read them. create() builds
 * the component through Builder, which falls back to a new NetworkModule.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class DaggerRetrofitComponent private constructor(module: NetworkModule) : RetrofitComponent {

    /**
     * The order matters: provider must be assigned first, because reading the lateinit field
     * before that throws when it is passed to the Retrofit factories.
     */
    private fun initProviders(module: NetworkModule) {
        provider = SingleInstanceProvider.provider(
            OkHttpClientFactory.create(
                module
            )
        )
        retrofitProvider = SingleInstanceProvider.provider(
            RetrofitFactory.create(module, provider)
        )
        oldRetrofitProvider = SingleInstanceProvider.provider(
            OldRetrofitFactory.create(module, provider)
        )
    }

    override val oldRetrofit: Retrofit
        get() {
            return oldRetrofitProvider.get()
        }

    override val retrofit: Retrofit
        get() {
            return retrofitProvider.get()
        }

    private lateinit var oldRetrofitProvider: Provider<Retrofit>

    private lateinit var retrofitProvider: Provider<Retrofit>

    private lateinit var provider: Provider<OkHttpClient>

    class Builder internal constructor() {

        fun build(): DaggerRetrofitComponent {
            if (module == null) {
                this.module = NetworkModule()
            }
            return DaggerRetrofitComponent(module!!)
        }

        var module: NetworkModule? = null
            private set
    }

    init {
        initProviders(module)
    }

    companion object {
        fun create(): RetrofitComponent {
            return Builder().build()
        }
    }


}
