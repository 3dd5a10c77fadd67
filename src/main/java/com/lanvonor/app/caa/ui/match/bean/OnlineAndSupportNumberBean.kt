/*
 * Holds online and support counts as Long, and either one may be null.
 */
package com.lanvonor.app.caa.ui.match.bean

data class OnlineAndSupportNumberBean(
    val online: Long?,
    val support: Long?
)
