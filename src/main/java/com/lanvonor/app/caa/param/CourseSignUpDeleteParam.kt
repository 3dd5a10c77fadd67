/*
 * Carries only a nullable group id, which is read-only once constructed.
 */
package com.lanvonor.app.caa.param

class CourseSignUpDeleteParam(
    val groupId: String?
)
