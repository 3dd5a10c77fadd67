package com.lanvonor.app.caa.ui.my.bean

import com.lanvonor.app.caa.ui.bean.ItemTypeBean

/**
 *    desc   : 评论数据
 */
data class CommentDataBean(
    val commentContent: String,//评论内容
    val commentTime: String,//评论时间
    val content: Content?,//内容
    val contentId: Int,//内容id
) : ItemTypeBean()
