/*
 * Holds one withdrawal record with its audit status and times, and makes it Parcelable by hand so
 * it can be passed in an Android Parcel. writeToParcel and Creator.createFromParcel must keep the
 * same field order. Each nullable Int is sent as a 0/1 presence flag, followed by the value only
 * when the flag is 1.
 */
package com.lanvonor.app.caa.bean.membership

import android.os.Parcel
import android.os.Parcelable

data class MemberWithdraw(
    val accountId: String? = null,
    val auditRemark: String? = null,
    val auditStatus: Int? = null,
    val auditTime: String? = null,
    val createTime: String? = null,
    val id: Int? = null,
    val memberId: String? = null,
    val withdrawRemark: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(auditRemark)
        // nullable ints are written as a presence flag followed by the value
        if (auditStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(auditStatus)
        }
        out.writeString(auditTime)
        out.writeString(createTime)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(memberId)
        out.writeString(withdrawRemark)
    }
    class Creator : Parcelable.Creator<MemberWithdraw> {
        override fun createFromParcel(parcel: Parcel): MemberWithdraw {
            // Arguments are read in constructor order, mirroring writeToParcel; for example,
            // auditStatus 3 is read as flag 1 then 3, while a null auditStatus is read as a single
            // 0.
            return MemberWithdraw(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<MemberWithdraw?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberWithdraw> = Creator()
    }
}
