/*
 * Exception for login failures, built either without a message or with one.
 */
package com.synonor.account.loginHelper

import login.LoginType

class LoginException : Exception {
    private var errorCode: Int? = null
    private var loginType: LoginType? = null

    constructor() : super()
    constructor(message: String?) : super(message)
}
