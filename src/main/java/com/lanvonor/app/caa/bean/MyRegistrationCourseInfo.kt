package com.lanvonor.app.caa.bean

/** One course group the user registered. */
data class MyRegistrationCourseInfo(
    val groupId: String? = null,
    val createTime: String? = null,
    val courseName: String? = null,
    val companyName: String? = null,
    val auditState: Int? = null
)
