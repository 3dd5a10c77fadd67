package com.lanvonor.app.caa.ui.bean

import gf.a_2

data class SubRegion(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: MutableList<SubRegion>?
) : a_2 {
    /**
     * Pickers list each region by its name, which may be null.
     */
    override fun getPickerViewText(): String? {
        return name
    }
}
