/*
 * Immutable value holding a user profile; each property is a read-only val fixed at construction.
 */
package com.lanvonor.app.caa.ui.my.bean

/**
 * Only registerDays may be null, and as a data class its equality and copy cover all properties.
 */
data class UserInfoDataBean(
    val birthday: String,
    val cityId: String,
    val contactInfo: ContactInfo,
    val distrctId: String,
    val friendType: Int,
    val gender: String,
    val id: String,
    val identityTitle: String,
    val identityType: String,
    val identityTypeName: String,
    val identityIcon: String,
    val portrait: String,
    val profile: String,
    val provinceId: String,
    val registerDays: String?,
    val type: String,
    val userId: String,
    val userName: String,
    val userPhone: String
)
