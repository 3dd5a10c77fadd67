/*
 * Holds one carousel entry: its cover image URL, jump link and link type.
 */
package com.lanvonor.app.caa.ui.home.bean

data class BannerBean(
    val carouselId: Int,
    val carouselName: String,
    val carouselPageId: Int,
    val carouselPageName: String,
    val coverUrl: String,
//    鏈接
    val jumpUrl:String,
    //    链接类型
    val type: Int
)
