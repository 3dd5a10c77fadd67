/*
 * Holds one withdraw remark string, which, unlike the other beans, must never be null.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class MemberWithdrawCommitBean(
    val withdrawRemark: String
)
