/*
 * Holds the paging parameters of a list query: page number, page size and a query flag, all
 * nullable.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class FeedBackListCommitBean(
    val pageNo: Int?,
    val pageQueryFlag: Boolean?,
    val pageSize: Int?
)
