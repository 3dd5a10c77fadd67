/*
 * Holds one nullable signUpId string that identifies a course group member.
 */
package com.lanvonor.app.caa.ui.training.bean

data class CourseGroupMemberBean(
    val signUpId: String?
)
