/*
 * Groups one feedback submission's text, type, attachment strings and contact details, with every
 * field nullable.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class FeedBackCommitBean(
    val adviceDetail: String?,
    val adviceType: String?,
    val attachmentAdd: List<String>?,
    val linkName: String?,
    val linkPhone: String?,
    val memberId: String?
)
