package network

import okhttp3.Interceptor

/** The app's global error handling: API failures, and the interceptor its client installs. */
interface ErrorHandler {
    /** Returns true when the failure was handled here. */
    fun handleException(apiException: Exception): Boolean

    fun createNetworkHandler(): Interceptor
}
