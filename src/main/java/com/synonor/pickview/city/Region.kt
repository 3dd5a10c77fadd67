package com.synonor.pickview.city

import androidx.annotation.Keep
import ca.c_2
import gf.a_2
import java.io.Serializable

@Keep
data class Region(
    @c_2(value = "value", alternate = ["code"])
    var code: String? = null,
    var parentName: String? = null,
    val id: Int? = null,
    val level: Int? = null,
    var name: String? = null,
    val parentCode: String? = null,
    @c_2(value = "child", alternate = ["subRegions"])
    var subRegions: List<Region>? = null
) : a_2, Serializable {

    /**
     * Picker text is the region name; a null name is returned as null.
     */
    override fun getPickerViewText(): String? {
        return name
    }
}
