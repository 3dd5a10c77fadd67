/*
 * Holds one stored feedback record, with the submitted content, the organization it belongs to,
 * and the reply details and status. It implements Serializable so the whole record can be written
 * with Java serialization, for example as a Bundle extra.
 */
package com.lanvonor.app.caa.ui.membership.bean

import java.io.Serializable

data class FeedbackBean(
    val accountId: String?,
    val adviceDetail: String?,
    val adviceType: String?,
    val attachmentAdd: List<String>?,
    val createTime: String?,
    val dataJson: String?,
    val id: Int?,
    val linkName: String?,
    val linkPhone: String?,
    val memberId: String?,
    val organizationId: String?,
    val organizationName: String?,
    val recordStatus: Int?,
    val replyContent: String?,
    val replyName: String?,
    val replyPhone: String?,
    val replyStatus: Int?,
    val replyTime: String?,
    val replyUser: String?,
    val updateTime: String?
) : Serializable
