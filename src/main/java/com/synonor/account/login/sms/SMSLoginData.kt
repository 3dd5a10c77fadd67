/*
 * Holds a phone number and captcha for SMS login.
 */
package com.synonor.account.login.sms

import androidx.annotation.Keep
import com.synonor.account.loginHelper.LoginData

@Keep
data class SMSLoginData(
    private val phone: String?,
    private val captcha: String?
) : LoginData {

    /**
     * Puts both values in the map as given, with no encryption step, and fixes loginIdentityType
     * at 0.
     */
    fun getParamHashMap(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("phone", phone)
            put("captcha", captcha)
            put("loginIdentityType", 0)
        }
    }
}
