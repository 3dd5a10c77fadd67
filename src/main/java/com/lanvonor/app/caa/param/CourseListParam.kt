/*
 * Holds page number, page size and city id, each defaulting to null.
 */
package com.lanvonor.app.caa.param

data class CourseListParam(
    var pageNo: Int? = null,
    var pageSize: Int? = null,
    var cityId: String? = null
)
