/*
 * Pairs a name with a mutable select flag; id defaults to null when omitted.
 */
package com.lanvonor.app.caa.ui.match.bean

data class TrackPopBean(
    val id: Int? = null,
    val name: String,
    var select: Boolean
)
