/*
 * Holds one competition record with race, organizer, contact, location, sign-up and audit details.
 * Every property is nullable, so a record can be built with any field absent.
 */
package com.lanvonor.app.caa.ui.match.bean

/**
 * The time fields are Long values, while ids such as cityId and raceId are Strings; as a data
 * class it gets equality and copy over all these properties.
 */
data class TrackCompetitionBean(
    val applicationTime: Long?,
    val auditStatus: String?,
    val cityId: String?,
    val createUser: String?,
    val detailAddress: String?,
    val districtId: String?,
    val id: String?,
    val organizationContactName: String?,
    val organizationContactPhone: String?,
    val organizationId: String?,
    val organizationName: String?,
    val osId: String?,
    val provinceId: String?,
    val publicContactEmail: String?,
    val publicContactName: String?,
    val publicContactPhone: String?,
    val raceCategoryId: String?,
    val raceEndTime: Long?,
    val raceEnglishName: String?,
    val raceId: String?,
    val raceMicroBlog: String?,
    val raceName: String?,
    val raceStartTime: Long?,
    val raceWebsite: String?,
    val signUpEndTime: Long?,
    val signUpStartTime: Long?,
    val signUpUrl: String?,
    val wechatOfficialAccount: String?
)
