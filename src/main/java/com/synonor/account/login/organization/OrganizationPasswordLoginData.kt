/*
 * Carries an organization's unified credit code and password for login.
 */
package com.synonor.account.login.organization

import androidx.annotation.Keep
import com.synonor.account.loginHelper.LoginData
import util.EncryptUtils

@Keep
data class OrganizationPasswordLoginData(
    val unifiedCreditCode: String?,
    val password: String?
) : LoginData {

    /**
     * Builds the request map. The password goes through EncryptUtils.encrypt, and encryptType and
     * loginIdentityType are both fixed at 1.
     */
    fun getParamHashMap(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("unifiedCreditCode", unifiedCreditCode)
            put("encryptType", "1")
            put("password", EncryptUtils.encrypt(password))
            put("loginIdentityType", 1)
        }
    }
}
