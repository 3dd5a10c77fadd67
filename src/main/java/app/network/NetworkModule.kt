/*
 * Supplies the network objects that the factories request. The OkHttpClient comes from
 * OkHttpClientHolder. The two Retrofit instances use the given client and the same converter and
 * call adapter factories, and differ only in base URL: the current API or the old API.
 */
package app.network

import app.calladapter.CallAdapterFactory
import app.converter.ConverterFactory
import app.http.OkHttpClientHolder
import com.synonor.network.module.BaseUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkModule {
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClientHolder.getOkHttpClient()
    }

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrls.getApiUrl())
            .addConverterFactory(ConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun provideOldRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrls.getOldApiUrl())
            .addConverterFactory(ConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
