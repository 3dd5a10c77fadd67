/*
 * Holds one region with nullable codes and sub-regions; a picker lists it by its name, which may
 * be null.
 */
package com.lanvonor.app.caa.ui.bean

import com.contrarywind.interfaces.IPickerViewData

data class CityListBean(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
): IPickerViewData {
    override fun getPickerViewText(): String? {
        return name
    }
}
