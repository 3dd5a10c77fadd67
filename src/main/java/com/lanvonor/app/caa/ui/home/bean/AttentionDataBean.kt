/*
 * Holds one page of followed-user results along with its paging counters.
 */
package com.lanvonor.app.caa.ui.home.bean

data class AttentionDataBean(
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val results: List<AttentionDataBeanResult>,
    val totalCount: Int,
    val type: Boolean
)
