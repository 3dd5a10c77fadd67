/*
 * Holds one certificate record in thirteen nullable fields and makes it Parcelable, so it can be
 * written to a Parcel and rebuilt from one. writeToParcel writes the twelve strings and then the
 * URL list. The Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor when the platform unparcels the object.
 */
package com.lanvonor.app.caa.ui.my.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CertificateBean(
    val cname: String? = null,
    val identityNumber: String? = null,
    val trainingPeriod: String? = null,
    val trainingPeriodMonth: String? = null,
    val trainingPeriodYear: String? = null,
    val pinYin: String? = null,
    val issueDate: String? = null,
    val expirationDate: String? = null,
    val certificateNumber: String? = null,
    val certificateType: String? = null,
    val certUrl: String? = null,
    val instructorRegistrationNumber: String? = null,
    val certUrlList: List<String>? = null,
) : Parcelable {
    /**
     * Fields are read by position, so this order must match writeToParcel exactly, or values land
     * in the wrong properties. Any new field must be added in both places. A null list that was
     * written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cname)
        out.writeString(identityNumber)
        out.writeString(trainingPeriod)
        out.writeString(trainingPeriodMonth)
        out.writeString(trainingPeriodYear)
        out.writeString(pinYin)
        out.writeString(issueDate)
        out.writeString(expirationDate)
        out.writeString(certificateNumber)
        out.writeString(certificateType)
        out.writeString(certUrl)
        out.writeString(instructorRegistrationNumber)
        // The list is written last, so the constructor reads it after all twelve strings.
        out.writeStringList(certUrlList)
    }

    /**
     * Parcelable requires a static CREATOR field, and this named companion object supplies it.
     */
    companion object CREATOR : Parcelable.Creator<CertificateBean> {
        override fun createFromParcel(parcel: Parcel): CertificateBean {
            return CertificateBean(parcel)
        }

        override fun newArray(size: Int): Array<CertificateBean?> {
            return arrayOfNulls(size)
        }
    }
}
