/*
 * Bundles company name, region ids, address, course id and group id; each is read-only, nullable,
 * and must be passed at construction.
 */
package com.lanvonor.app.caa.param

data class CreateCourseGroupParam(
    val companyName: String?,//公司名称
    val provinceId: String?,
    val cityId: String?,
    val districtId: String?,
    val address: String?,//详细地址
    val courseId: Int?, //课程ID
    val groupId: String?
)
