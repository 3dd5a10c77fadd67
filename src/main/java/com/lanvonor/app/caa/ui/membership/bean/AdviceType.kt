/*
 * Pairs an advice category code with its message text; both are nullable.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class AdviceType(
    val code: String?,
    val message: String?
)
