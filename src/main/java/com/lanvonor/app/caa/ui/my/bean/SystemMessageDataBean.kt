/*
 * Holds one system message: sender name, title, detail, send time and read flag.
 */
package com.lanvonor.app.caa.ui.my.bean

data class SystemMessageDataBean(
    val createUsername: String,
    val detail: String,
    val isRead: Boolean,
    val sendTime: String,
    val title: String
)
