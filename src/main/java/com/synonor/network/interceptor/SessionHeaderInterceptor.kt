package com.synonor.network.interceptor

import app.session.UserSession

/** The app's common header interceptor: the session token goes out as header `token`. */
open class SessionHeaderInterceptor : CommonHeaderInterceptor() {
    override fun getExtraParams(): Map<String, String> = emptyMap()

    override fun getExtraHeaders(): Map<String, String> =
        UserSession.getToken()?.takeIf { it.isNotEmpty() }?.let { mapOf("token" to it) } ?: emptyMap()
}
