/*
 * Holds a selectable option: a stored value, optional display text and a checked flag. It can be
 * shown as a picker item and passed through a Parcel, and the picker shows show, falling back to
 * value.
 */
package com.synonor.common.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.contrarywind.interfaces.IPickerViewData

/**
 *
 * @Description:   条件项选择
 */
@Keep
data class ConditionKeyValue(
    var value: String = "",
    var show: String? = null,
    var checked: Boolean = false
) :
    Parcelable, IPickerViewData {

    /**
     * Numeric values are stored as their decimal text, so 5 becomes "5".
     */
    constructor(value: Int, show: String) : this(value.toString(), show)

    constructor(value: String) : this(value, null)

    var tag: String? = null

    var toast: String? = null

    override fun getPickerViewText(): String = show ?: value

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only value, show and checked are written, in the order createFromParcel reads them back, so
     * tag and toast are lost across a parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(value)
            writeString(show)
            writeInt(if (checked) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConditionKeyValue> {
        override fun createFromParcel(parcel: Parcel): ConditionKeyValue {
            return ConditionKeyValue(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConditionKeyValue?> {
            return arrayOfNulls(size)
        }
    }


}
