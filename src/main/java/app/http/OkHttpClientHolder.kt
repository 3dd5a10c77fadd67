/*
 * Builds a fresh OkHttp client on each call, with a 15 s connect timeout, 30 s read and write
 * timeouts, one interceptor, and the TLS settings HttpClientManager supplies, when it supplies
 * any.
 */
package app.http

import app.config.AppConfig
import com.synonor.network.interceptor.SessionHeaderInterceptor
import network.HttpClientManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * Builds the app's OkHttp client: the error handler's network interceptor (token header and common
 * params) and the TLS settings of HttpClientManager.
 */
object OkHttpClientHolder {
    fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        // With no error handler, or when it yields no interceptor, a plain
        // SessionHeaderInterceptor is added instead.
        builder.addInterceptor(AppConfig.getErrorHandler()?.createNetworkHandler() ?: SessionHeaderInterceptor())
        val manager = HttpClientManager.getInstance()
        manager.getHostnameVerifier()?.let { builder.hostnameVerifier(it) }
        // Only the first X509 trust manager counts; with none, OkHttp keeps its platform TLS
        // defaults.
        manager.getTrustManagers()?.filterIsInstance<X509TrustManager>()?.firstOrNull()?.let {
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(it), null)
            builder.sslSocketFactory(context.socketFactory, it)
        }
        return builder.build()
    }
}
