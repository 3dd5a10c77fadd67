/*
 * One page of results with page number, size and total counts.
 */
package com.lanvonor.app.caa.ui.home.bean

data class ListContentByChannelAndSubjectBean(
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val results: List<Result>,
    val totalCount: Int
)
