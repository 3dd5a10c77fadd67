/*
 * Carries one page of typed results with paging counters; isLastPage compares pageNo with
 * pageCount.
 */
package com.synonor.base.model

import androidx.annotation.Keep

@Keep
open class ConditionBean<T>(
    val pageCount: Int = 0,
    val pageSize: Int = 0,
    val pageNo: Int = 0,
    val totalCount: Int = 0,
    var results: MutableList<T>? = mutableListOf()
) {

    val isLastPage: Boolean? get() = pageNo == pageCount
}
