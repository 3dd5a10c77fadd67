package com.synonor.network.responseHandle

/**
 * The server's reply envelope {code, msg, success, data}; `success` true marks a good reply.
 */
class BaseResponse<T>(var msg: String?, var data: T?, var code: Int, var success: Boolean)
