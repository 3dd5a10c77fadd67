/*
 * Pairs a group id with a mutable list of Member entries, both nullable.
 */
package com.lanvonor.app.caa.param

import com.lanvonor.app.caa.bean.Member

data class CourseSignUpSubmitParam(
    var groupId: String? = null,
    var members: MutableList<Member>? = null
)
