package com.lanvonor.app.caa.ui.home.bean

/**
 * 首页弹框
 */
data class HomeDialogBean(
    var content: String?,
    var createAccount: String?,
    var createTime: String?,
    var effectiveTimeEnd: String?,
    var effectiveTimeStart: String?,
    var jumpUrl: String?,
    var osId: String?,
    var status: Int?,
    var title: String?
)
