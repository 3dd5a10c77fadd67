/*
 * Immutable record of one membership, holding account, audit, role, pricing, warning and status
 * fields; every property is nullable, so readers must handle any missing value.
 */
package com.lanvonor.app.caa.ui.membership.bean

/**
 * organization is typed Any?, so its shape is not fixed here and it needs a cast before use.
 */
data class MemberQuarryBean(
    val accountId: String?,
    val accountPhone: String?,
    val auditRemark: String?,
    val auditTime: String?,
    val auditUser: String?,
    val chargingRule: String?,
    val chargingType: Int?,
    val criticizeTimes: Int?,
    val expirationTime: String?,
    val id: Int?,
    val joinTime: String?,
    val memberId: String?,
    val memberStatus: Int?,
    val organization: Any?,
    val organizationName: String?,
    val quitTime: String?,
    val roleCode: String?,
    val roleId: Int?,
    val roleName: String?,
    val rolePrice: Int?,
    val rolePriceUnit: Int?,
    val roleType: Int?,
    val warningTimes: Int?
)
