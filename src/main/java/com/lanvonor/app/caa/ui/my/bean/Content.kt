/*
 * Holds one content item with a fixed coverUrls string and a coverUrl list that can be replaced
 * later.
 */
package com.lanvonor.app.caa.ui.my.bean

data class Content(
    val contentId: Int,
    val coverUrls: String,
    var coverUrl: List<String>,
    val createTime: String,
    val id: Int,
    val title: String,
    val type: Int,
    val userId: String
){
    /**
     * Overwrites the list; coverUrls keeps its constructor value.
     */
    fun coverUrl(covers:List<String>){
        this.coverUrl = covers
    }
}
