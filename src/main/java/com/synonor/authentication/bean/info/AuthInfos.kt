package com.synonor.authentication.bean.info

/** The account's certifications, here and in the other apps of the account system. */
data class AccountAuthDetailInfo(
    val realNameState: Boolean? = null,
    val realNameAuthentication: RealNameAuthentication? = null,
    val otherOSRealNameState: Boolean? = null,
    val otherOSRealNameAuthentication: RealNameAuthentication? = null,
    val otherOsEnterpriseAuthentication: EnterpriseAuthentication? = null,
    val userCompatible: UserCompatible? = null
) {
    data class RealNameAuthentication(
        val auditStatus: Int? = null,
        val userName: String? = null,
        val cardNumber: String? = null,
        val cardType: Int? = null
    )

    data class EnterpriseAuthentication(val organizationId: String? = null)

    data class UserCompatible(val isNewUser: Boolean? = null)
}

data class AuthElectronicSignatureInfo(
    val electronicSignatureState: Boolean? = null,
    val otherOsElectronicSignatureState: Boolean? = null
)

/** A member organization type. */
data class MemberOrgTypeInfo(val memberOrgType: Int? = null, val memberOrgTypeName: String? = null)

/** A certification choice of the apply screen; action tells which screen it opens. */
data class OrganizationCertInfo(val action: Int, val title: String?, val desc: String?) {
    var cert: Boolean = false
}
