/*
 * Region tree node with optional nested subRegions; the picker shows each node's name as its item
 * text.
 */
package com.lanvonor.app.caa.ui.bean

import com.contrarywind.interfaces.IPickerViewData

data class SubRegion(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: MutableList<SubRegion>?
) : IPickerViewData {
    override fun getPickerViewText(): String? {
        return name
    }
}
