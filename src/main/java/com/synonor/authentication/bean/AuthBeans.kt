package com.synonor.authentication.bean

import com.synonor.router.model.login.OrganizationDetailInfo

/** A certification request: authType 1 real name, 2 organization, with the matching part. */
class AuthenticationBusinessParam {
    var authType: Int? = null
    var realNameAuthenticationInfo: RealNameAuthenticationInfo? = null
    var enterpriseAuthenticationInfo: OrganizationDetailInfo? = null
    var qualificationsAuthenticationInfoDTO: QualificationsAuthenticationInfo? = null
}

class RealNameAuthenticationInfo {
    var userName: String? = null
    var cardNumber: String? = null
    var cardType: Int? = null
}

data class QualificationsAuthenticationInfo(val businessType: Int?)

/** Reply of a certification; with rebuildTokenFlag the session token is replaced by newToken. */
data class AuthBusinessInfo(val rebuildTokenFlag: Boolean? = null, val newToken: String? = null)

/** Dispatched when a certification of a type ends. */
data class ApplyAuthCallbackEvent(val type: Int, val success: Boolean)
