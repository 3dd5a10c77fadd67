package com.lanvonor.app.caa.ui.article.bean

/**
 * Every field is non-null, though ArticleDetailResultBean.author itself may be null.
 */
data class Author(
    val friendType: Int,// 好友类型 ,
    val identityIcon: String,// 用户身份图标
    val identityTitle: String,// 身份头衔 ,
    val identityType: Int,// 身份类型
    val identityTypeName: String,// 身份类型名称 ,
    val lastLoginTime: String,// 最后登录时间 ,
    val portrait: String,// 头像 ,
    val userId: String,// 作者id ,
    val userName: String,// 作者名称,
    val status: Int // 作者状态 ,
)
