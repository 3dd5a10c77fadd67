/*
 * Carries three image references for a legal person's ID card and makes them Parcelable, so they
 * can travel in an Intent or Bundle.
 */
package com.synonor.router.model.login

import android.os.Parcel
import android.os.Parcelable

/** The legal person's ID card images: back, front and hand-held. */
data class LegalPersonCardImg(var back: String? = null, var front: String? = null, var handheld: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(back)
        out.writeString(front)
        out.writeString(handheld)
    }

    companion object CREATOR : Parcelable.Creator<LegalPersonCardImg> {
        /**
         * Reads in the order writeToParcel writes: back, front, handheld. Reordering either side
         * swaps the fields.
         */
        override fun createFromParcel(p: Parcel) = LegalPersonCardImg(p.readString(), p.readString(), p.readString())
        override fun newArray(size: Int) = arrayOfNulls<LegalPersonCardImg>(size)
    }
}
