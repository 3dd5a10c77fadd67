package network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.TrustManager

/** The TLS settings (host name check, trust managers) the app's OkHttp client is built with. */
class HttpClientManager private constructor() {
    private var hostnameVerifier: HostnameVerifier? = null
    private var trustManagers: Array<TrustManager>? = null

    fun setHostnameVerifier(verifier: HostnameVerifier) { hostnameVerifier = verifier }

    fun getHostnameVerifier() = hostnameVerifier

    fun setTrustManagers(managers: Array<TrustManager>) { trustManagers = managers }

    fun getTrustManagers() = trustManagers

    companion object {
        private val INSTANCE = HttpClientManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
