package com.synonor.account.login.third

import com.synonor.account.loginHelper.LoginData

/** A third-party authorization: the nickname shown and the fields sent to bind the account. */
data class ThirdLoginData(val nickName: String?, val paramHashMap: HashMap<String, Any?>) : LoginData
