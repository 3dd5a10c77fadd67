package app.api

import com.synonor.network.interceptor.SessionHeaderInterceptor

/** The network part of ApiErrorHandler: the client's interceptor for the token and common params. */
class ApiNetworkHandler : SessionHeaderInterceptor()
