/*
 * Groups a member name with page number, page size and a paging flag, all nullable.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class MemberQuarrySubmitBean(
    val memberName: String?,
    val pageNo: Int?,
    val pageQueryFlag: Boolean?,
    val pageSize: Int?
)
