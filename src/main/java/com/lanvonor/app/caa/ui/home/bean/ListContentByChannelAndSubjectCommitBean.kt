/*
 * Groups channel and subject ids with a page number and page size as one immutable value.
 */
package com.lanvonor.app.caa.ui.home.bean

data class ListContentByChannelAndSubjectCommitBean(
        val channelId: Int,
        val subjectId: Int,
        val pageNo: Int,
        val pageSize: Int
)
