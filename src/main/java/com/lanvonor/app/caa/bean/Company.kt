/*
 * A parcelable value of five optional strings, written to the parcel in declaration order and
 * rebuilt from it in that same order.
 */
package com.lanvonor.app.caa.bean

import android.os.Parcel
import android.os.Parcelable

/** The company a course registration is made for. */
data class Company(
    val companyName: String? = null,
    val address: String? = null,
    val provinceId: String? = null,
    val cityId: String? = null,
    val districtId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * writeString keeps nulls, so createFromParcel must read the five fields back in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(companyName, address, provinceId, cityId, districtId).forEach { out.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(p: Parcel) =
            Company(p.readString(), p.readString(), p.readString(), p.readString(), p.readString())

        override fun newArray(size: Int) = arrayOfNulls<Company>(size)
    }
}
