/*
 * Gathers a course group member's personal, work and enrollment details, where each field defaults
 * to null so callers can pass only the values they have by name.
 */
package com.lanvonor.app.caa.ui.training.bean

/**
 * Every field is typed String?, including number-like ones such as workYear and bpPoints.
 */
data class CourseGroupMemberSubmitBean(
    val birthday: String? = null,
    val bpPoints: String? = null,
    val clothingSize: String? = null,
    val courseId: String? = null,
    val education: String? = null,
    val groupId: String? = null,
    val idCard: String? = null,
    val memberType: String? = null,
    val name: String? = null,
    val nation: String? = null,
    val phone: String? = null,
    val remark: String? = null,
    val signUpId: String? = null,
    val sex: String? = null,
    val workCompany: String? = null,
    val workTitle: String? = null,
    val workYear: String? = null,
)
