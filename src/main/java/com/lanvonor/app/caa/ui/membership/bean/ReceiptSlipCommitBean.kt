/*
 * Holds nullable order type, amount, offline payment images and platform order number.
 */
package com.lanvonor.app.caa.ui.membership.bean

data class ReceiptSlipCommitBean(
    val orderType: String?,
    val paymentAmount: String?,
    val offlinePayImages:List<String>?,
    val platformOrderNo: String?
)
