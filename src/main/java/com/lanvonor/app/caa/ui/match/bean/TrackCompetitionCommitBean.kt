/*
 * Carries the paging and category filter values for a competition query; every value is nullable.
 */
package com.lanvonor.app.caa.ui.match.bean

data class TrackCompetitionCommitBean(
    val associationClassification: Int?,
    val pageNo: Int?,
    val pageQueryFlag: Boolean?,
    val pageSize: Int?,
    val raceCategoryId: Int?
)
