/*
 * Describes one collected or browsed item for a list. Only coverUrl and showTime are var, with
 * setter methods, so they can change after construction.
 */
package com.lanvonor.app.caa.ui.my.bean

import com.lanvonor.app.caa.ui.bean.ItemTypeBean

/**
 *    desc   : 收藏数据
 */
data class CollectionDataBean(
    val id: Int,//收藏/浏览历史id
    val contentId: Int,//内容id
    val title: String,//标题
    val coverUrls: String,//封面url
    var coverUrl: List<String>,//封面url
    val type: Int,//内容类型
    val commentNum: Int,//评论数
    val viewedTime: String,
    val createTime: String,//最后浏览时间
    var showTime: Boolean,//是否显示时间
) : ItemTypeBean() {

    /**
     * Replaces the list outright and leaves the coverUrls string unchanged.
     */
    fun coverUrl(covers: List<String>) {
        this.coverUrl = covers
    }

    fun showTime(showTime: Boolean) {
        this.showTime = showTime
    }
}
