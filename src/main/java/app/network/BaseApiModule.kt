package app.network

import android.content.Context
import retrofit2.Retrofit

/**
 * An API module: ModuleInitializer hands it its Retrofit (createApi), then calls init.
 */
abstract class BaseApiModule {
    abstract fun createApi(retrofit: Retrofit)

    abstract fun init(context: Context)
}
