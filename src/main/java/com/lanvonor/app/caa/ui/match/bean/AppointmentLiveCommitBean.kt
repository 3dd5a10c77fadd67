/*
 * Pairs a live id with a Boolean type flag in one immutable value.
 */
package com.lanvonor.app.caa.ui.match.bean

data class AppointmentLiveCommitBean(
    val liveId: Int,
    val type: Boolean,
)
