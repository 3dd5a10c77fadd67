/*
 * Groups advice types, contact name and phone, member id and an unread count, all nullable.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class FeedbackTypeBean(
    val adviceTypeList: List<AdviceType>?,
    val linkName: String?,
    val linkPhone: String?,
    val memberId: String?,
    val noReadNum: Int?
)
