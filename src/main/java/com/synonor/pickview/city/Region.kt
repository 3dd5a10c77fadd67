/*
 * Holds one node of a nested region tree, mapped by Gson from either of two JSON keys, and shows
 * its name in a picker.
 */
package com.synonor.pickview.city

import androidx.annotation.Keep
import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Region(
    @SerializedName(value = "value", alternate = ["code"])
    var code: String? = null,
    var parentName: String? = null,
    val id: Int? = null,
    val level: Int? = null,
    var name: String? = null,
    val parentCode: String? = null,
    @SerializedName(value = "child", alternate = ["subRegions"])
    var subRegions: List<Region>? = null
) : IPickerViewData, Serializable {

    /**
     * The picker shows the name, or null when it is unset.
     */
    override fun getPickerViewText(): String? {
        return name
    }
}
