/*
 * Holds one content result as an ItemTypeBean, with its comment count, publish time, title, type
 * and covers.
 */
package com.lanvonor.app.caa.ui.home.bean

import com.lanvonor.app.caa.ui.bean.ItemTypeBean

data class Result(
    val commentNum: Int,
    val contentId: Int,
    val coverUrls: String,
    var coverUrl: List<String>,
    val publishTime: String,
    val title: String,
    val type: Int
) :ItemTypeBean() {
    /**
     * 赋值封面
     * @param covers MutableList<String>
     */
    fun coverUrl(covers: MutableList<String>) {
        // Replaces the cover list by reference, and coverUrls stays unchanged.
        coverUrl = covers
    }

}
