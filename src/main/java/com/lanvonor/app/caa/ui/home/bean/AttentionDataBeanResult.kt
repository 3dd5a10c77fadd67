/*
 * Holds one person record for list display. profile and attention are var, and
 * NationalTeamStarAdapter writes a placeholder into profile when it is empty.
 */
package com.lanvonor.app.caa.ui.home.bean

import com.lanvonor.app.caa.ui.my.bean.ContactInfo

data class AttentionDataBeanResult(
    val contactInfo: ContactInfo,
    val gender: String,
    val id: String,
    val identityTitle: String,
    val identityType: String,
    val identityIcon:String,
    val identityTypeName: String,
    val portrait: String,
    var profile: String,
    val registerDays: String,
    val type: String,
    val userId: String,
    val userName: String,
    var attention: Boolean
)
