/*
 * Immutable user-message value; no property accepts null, and data-class equality compares every
 * field.
 */
package com.lanvonor.app.caa.ui.my.bean

data class UserMessageDataBean(
    val content: String,
    val createTime: String,
    val fromUserId: String,
    val id: Int,
    val isRead: Boolean,
    val portrait: String,
    val toUserId: String,
    val type: Int,
    val userName: String,
    val interactType: String
)
