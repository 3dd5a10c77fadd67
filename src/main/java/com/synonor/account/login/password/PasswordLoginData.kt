/*
 * Carries a phone number, password and account type for password login, and builds the request map
 * with the password passed through EncryptUtils.encrypt.
 */
package com.synonor.account.login.password

import androidx.annotation.Keep
import com.synonor.account.loginHelper.LoginData
import util.EncryptUtils

@Keep
data class PasswordLoginData(
    val phone: String?,
    val password: String?,
    val accountType: Int?
) : LoginData {

    fun getParamHashMap(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("phone", phone)
            put("encryptType", "1")
            put("password", EncryptUtils.encrypt(password))
            // The identity type is accountType as given, null included.
            put("loginIdentityType", accountType)
        }
    }
}
