/*
 * Request bodies for the certification calls: a user certificate with its card data and two
 * certificate photos, joining an organization by credit code, choosing a member type, and sending
 * an SMS.
 */
package com.synonor.authentication.bean.param

import android.os.Parcel
import android.os.Parcelable

class AddUserCertificateParam {
    var cardType: Int? = null
    var userName: String? = null
    var cardNumber: String? = null
    var certificates: Certificates? = null
    var handCardOriginalImg: String? = null
}

/** The certificate's photo side (human) and emblem side (national). */
class Certificates(var human: String? = null, var national: String? = null) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes human first, then national. Parcel values carry no names, so the reading side must
     * use this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(human)
        out.writeString(national)
    }

    companion object CREATOR : Parcelable.Creator<Certificates> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; swapping them would
         * exchange the two photo sides.
         */
        override fun createFromParcel(p: Parcel) = Certificates(p.readString(), p.readString())
        override fun newArray(size: Int) = arrayOfNulls<Certificates>(size)
    }
}

data class JoinOrganizationParam(val unifiedCreditCode: String?)

data class MemberOrgTypeParam(val memberOrgType: Int?)

class UserSendSmsParam {
    var captchaType: String? = null
    var userPhone: String? = null
}
