package com.lanvonor.app.caa.ui.bean

/**
 * 版本更新的bean类
 */
data class CheckVersionBean(
    val content: String,
    val createTime: String,
    val downloadUrl: String,
    val forceUpdate: Boolean,
    val id: Int,
    val latestVersion: Boolean,
    val needToast: Boolean,
    val platform: String,
    val updateTime: String,
    val version: String
)
