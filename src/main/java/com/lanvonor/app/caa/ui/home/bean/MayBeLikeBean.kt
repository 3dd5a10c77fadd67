/*
 * Describes one content item as an ItemTypeBean, with author identity fields, a comment count, a
 * nullable publish time and a mutable follow flag. The raw coverUrls string and the coverUrl list
 * are separate fields, and only the list can be replaced.
 */
package com.lanvonor.app.caa.ui.home.bean

import com.lanvonor.app.caa.ui.bean.ItemTypeBean

data class MayBeLikeBean(
    val contentId: Int,
    val coverUrls: String,
    var coverUrl: List<String>,
    val identityIcon: String,
    val identityTitle: String,
    val identityType: Int,
    val identityTypeName: String,
    val portrait: String,
    val publishTime: String?,
    val title: String,
    val type: Int,
    val userId: String,
    val userName: String,
    val commentNum: Int,
    var attention: Boolean
) : ItemTypeBean() {
    /**
     * 赋值封面
     * @param covers MutableList<String>
     */
    fun coverUrl(covers: MutableList<String>) {
        // Stores the given list itself, so later changes made through covers also show in
        // coverUrl.
        coverUrl = covers
    }
}
