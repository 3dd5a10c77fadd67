package com.lanvonor.app.caa.ui.article.bean

/**
 *     desc   : 帖子 详情
 */
data class ArticleDetailResultBean(
    val author: Author?,
    val content: String,// 文章内容,
    val contentId: Int,// 帖子id,
    val createTime: String,// 帖子创建时间,
    val publishTime: String,// 发布时间,
    val title: String,// 文章标题,
    val type: Int,// 帖子类型,
    val videoUrl: String,// 视频url,
    val isCollect: Boolean,// 是否已收藏,
    val shareImg: String,// 分享图片,
    val fileList: List<Annex>?, // 文件列表
)
