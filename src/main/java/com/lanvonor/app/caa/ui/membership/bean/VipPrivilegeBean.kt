package com.lanvonor.app.caa.ui.membership.bean

/**
 * vip特权bean
 */
data class VipPrivilegeBean(
    val title: String? = null,
    val describe: String? = null,
    val res: Int = 0,
    var select: Boolean? = false
)
