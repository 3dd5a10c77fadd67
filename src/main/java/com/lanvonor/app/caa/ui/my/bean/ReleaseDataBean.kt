/*
 * Describes one released item as an ItemTypeBean. It has Content's fields plus a status field, and
 * the same replaceable coverUrl list.
 */
package com.lanvonor.app.caa.ui.my.bean

import com.lanvonor.app.caa.ui.bean.ItemTypeBean

data class ReleaseDataBean(
    val contentId: Int,
    val coverUrls: String,
    var coverUrl: List<String>,
    val createTime: String,
    val id: Int,
    val status: Int,
    val title: String,
    val type: Int,
    val userId: String
) : ItemTypeBean() {
    /**
     * coverUrl is a constructor property, so replacing it changes equals and hashCode.
     */
    fun coverUrl(covers:List<String>){
        this.coverUrl = covers
    }
}
