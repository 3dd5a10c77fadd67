/*
 * Holds a single live ID, which may be null.
 */
package com.lanvonor.app.caa.ui.match.bean

data class SupportLiveSubmitBean(
    val liveId: Int?
)
