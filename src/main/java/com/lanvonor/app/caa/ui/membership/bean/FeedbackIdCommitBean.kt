/*
 * Wraps one nullable feedback id in an object of its own.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class FeedbackIdCommitBean(
    val id: Int?
)
