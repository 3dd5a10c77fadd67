package com.synonor.account.bean

/** Reply of a phone binding: the token that replaces the old one. */
data class BingingPhoneBean(val newToken: String? = null)

/** Reply of a captcha check: the token that proves it. */
data class CaptchaBean(val verificationToken: String? = null)

/** The slider check's result as its web page reports it. */
data class VerificationResultBean(val nc_token: String? = null, val scene: String? = null, val sessionId: String? = null, val sig: String? = null)
