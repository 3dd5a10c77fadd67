/*
 * Extends ConditionBean's paging values with a live status, a booking flag, profile text, a type
 * flag and a separate tops list.
 */
package com.lanvonor.app.caa.ui.home.bean

import com.synonor.base.model.ConditionBean

class PageMaybeLikeBean <T>(
    pageNo: Int,
    pageSize: Int,
    total: Int,
    pages: Int,
    list: MutableList<T>) :ConditionBean<T>(pageNo,pageSize,total,pages,list){
    /**
     * The setters are private, so outside code can only read these fields, which start at 0, false
     * and null.
     */
    var liveStatus:Int = 0
        private set
    var isBook:Boolean = false
        private set
    var profile:String ? = null
        private set
    var type:Boolean = false
        private set
    /**
     * The tops list starts empty; the reference is fixed, but items can still be added.
     */
    val tops:MutableList<T> = mutableListOf()

}
