/*
 * Base list item whose item type starts at 1 and can be changed afterwards.
 */
package com.lanvonor.app.caa.ui.bean

import app.list.MultiTypeItem

open class ItemTypeBean : MultiTypeItem {
    private var mType = 1

    override val itemType: Int
        get() = mType

    /**
     * Returns this object, so the type can be set inline while building an item.
     */
    fun setType(type: Int): ItemTypeBean {
        mType = type
        return this
    }

    companion object {
        const val ZERO_TYPE = 0
        const val FIRST_TYPE = 1
        const val SECOND_TYPE = 2
        const val THREAD_TYPE = 3
    }
}
