/*
 * Collects one organization's certification data in a single mutable object, the type the auth
 * lookups hand to their onSuccess callbacks. Scalar fields start null; the four image lists start
 * empty.
 */
package com.synonor.router.model.login


/** An organization's certification data, filled step by step on the certification screens. */
class OrganizationDetailInfo {
    var organizationId: String? = null
    var organizationType: Int? = null
    var organizationName: String? = null
    var unifiedCreditCode: String? = null
    var organizationIcon: String? = null
    var organizationEmail: String? = null
    var contactPersonName: String? = null
    var contactPersonPhone: String? = null
    var depositBankNumber: String? = null
    var depositBankName: String? = null
    var depositBankPhone: String? = null
    var password: String? = null
    var captcha: String? = null
    var captchaCode: String? = null
    var accountPhone: String? = null
    var accountPassword: String? = null
    var encryptType: String? = null
    var businessScope: String? = null
    var certificateValidityTerm: String? = null
    var legalPersonName: String? = null
    var legalPersonPhone: String? = null
    var legalPersonCardNo: String? = null
    /**
     * Nullable, unlike the lists below. LegalPersonCardImg is Parcelable, although this class is
     * not.
     */
    var legalPersonCardImg: LegalPersonCardImg? = null
    /**
     * These lists are non-null and start empty, so images can be added without a null check. They
     * are also reassignable, so a caller may swap in another list.
     */
    var legalPersonProveImg: MutableList<String> = mutableListOf()
    var personnelStructureImg: MutableList<String> = mutableListOf()
    var mainPrincipalsImg: MutableList<String> = mutableListOf()
    var managementSystemImg: MutableList<String> = mutableListOf()
    var registerAddress: String? = null
    var registerProvinceCode: String? = null
    var registerCityCode: String? = null
    var registerDistrictCode: String? = null
    var businessLicenseImg: String? = null
    var authStatus: Int? = null
    var hasCertified: Boolean? = null
    var sourceOsId: String? = null
}
