package com.lanvonor.app.caa.bean

/** A training course; group is the caller's registration group for it, if any. */
data class CourseDetailBean(
    val courseName: String? = null,
    val content: String? = null,
    val imgUrl: String? = null,
    val group: Group? = null,
    val signUpStartTime: String? = null,
    val signUpEndTime: String? = null,
    val startTime: String? = null,
    val signState: Int? = null,
    val company: Company? = null
) {
    /** auditState 1 or 2: registered (pending or passed). */
    data class Group(val auditState: Int? = null, val groupId: String? = null)
}
