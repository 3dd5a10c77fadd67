/*
 * Carries user profile fields for a modify request. Every field defaults to null, so a caller
 * names only the fields it sets.
 */
package com.lanvonor.app.caa.ui.my.bean

class ModifyUserInfoCommitBean(
    val residentialProvinceCode: String? = null,
    val residentialCityCode: String? = null,
    val residentialDistrictCode: String? = null,
    val birthday: String? = null,
    val accountGender: Int? = null,
    val accountIcon: String? = null,
    val introduction: String? = null,
    val accountNick: String? = null,
    val userEmail: String? = null,
    val userHeight: String? = null,
    val userWeight: String? = null,
    val educationLevel: String? = null,
    val major: String? = null,
    val graduateInstitution: String? = null
)
