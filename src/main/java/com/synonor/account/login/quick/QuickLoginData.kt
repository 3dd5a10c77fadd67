/*
 * Wraps the access token for quick login; its parameter map holds only that token, null included.
 */
package com.synonor.account.login.quick

import androidx.annotation.Keep
import com.synonor.account.loginHelper.LoginData

@Keep
data class QuickLoginData(
    val accessToken: String?
) : LoginData {

    fun getParamHashMap(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("accessToken", accessToken)
        }
    }
}
