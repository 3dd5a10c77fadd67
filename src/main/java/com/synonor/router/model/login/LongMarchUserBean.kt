/*
 * Holds the account returned at login, split into account-level data and personal profile data,
 * plus the token, membership flag and account type.
 */
package com.synonor.router.model.login

/** The logged-in account as the login and account-detail calls return it. */
class LongMarchUserBean {
    var token: String? = null
    @JvmField var accountInfo: AccountInfo? = null
    var userInfo: UserInfo? = null
    /** 1 for a member. */
    @JvmField var whetherMember: Int? = null
    /** 0 personal, 1 organization (the login's loginIdentityType). */
    var accountType: Int? = null

    fun getAccountInfo() = accountInfo
    fun getWhetherMember() = whetherMember

    /**
     * Every field is nullable and starts null, so any value missing from a reply stays null.
     */
    class AccountInfo {
        var accountId: String? = null
        var accountIcon: String? = null
        var accountNick: String? = null
        var accountPhone: String? = null
        var introduction: String? = null
        var registerDays: Int? = null
        var accountGender: String? = null
        var signAuthed: String? = null
        var height: String? = null
        var weight: String? = null
        var imUserName: String? = null
        var imUserPassword: String? = null
    }

    class UserInfo {
        var userGender: Int? = null
        var birthday: String? = null
        var residentialProvinceCode: String? = null
        var residentialCityCode: String? = null
        var residentialDistrictCode: String? = null
        var userEmail: String? = null
        var educationLevel: String? = null
        var major: String? = null
        var graduateInstitution: String? = null
        var authed: Int? = null
    }
}
