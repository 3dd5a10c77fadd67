/*
 * A parcelable record of sixteen optional fields, written and read back as one positional
 * sequence. isSelect and costType are var, so a screen can change them on the same instance.
 */
package com.lanvonor.app.caa.bean

import android.os.Parcel
import android.os.Parcelable

/** A person (athlete or coach) of a course registration; isSelect and costType are set on screen. */
data class Member(
    val name: String? = null,
    val sex: Int? = null,
    val nation: String? = null,
    val idCard: String? = null,
    val birthday: String? = null,
    val education: String? = null,
    val phone: String? = null,
    val clothingSize: String? = null,
    val workCompany: String? = null,
    val workTitle: String? = null,
    val workYear: String? = null,
    val bpPoints: String? = null,
    val signUpId: String? = null,
    var isSelect: Boolean? = null,
    var costType: Int? = null,
    val isRepeat: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * writeValue stores a type tag before each value, so nulls and the boxed Int and Boolean
     * fields come back with their types.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(name, sex, nation, idCard, birthday, education, phone, clothingSize, workCompany, workTitle, workYear,
            bpPoints, signUpId, isSelect, costType, isRepeat).forEach { out.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(p: Parcel): Member {
            // Reads sixteen values in write order, so v[13] is isSelect and v[14] is costType.
            // Adding a field means changing the write list, this count and the constructor call
            // together.
            val v = List(16) { p.readValue(Member::class.java.classLoader) }
            return Member(v[0] as String?, v[1] as Int?, v[2] as String?, v[3] as String?, v[4] as String?,
                v[5] as String?, v[6] as String?, v[7] as String?, v[8] as String?, v[9] as String?, v[10] as String?,
                v[11] as String?, v[12] as String?, v[13] as Boolean?, v[14] as Int?, v[15] as Boolean?)
        }

        override fun newArray(size: Int) = arrayOfNulls<Member>(size)
    }
}
