/*
 * Immutable record of one invoice's fields, covering dates, codes, amount, title, order, status
 * and refusal cause, with every field nullable.
 */
package com.lanvonor.app.caa.bean.invoice

/**
 * Has no default values, so all thirteen arguments must be passed.
 */
data class InvoiceDetailIsReopenStatusResultBean(
    val applyDate: String?,
    val contentCode: String?,
    val email: String?,
    val id: Int?,
    val invoiceAmount: Double?,
    val invoiceTaxNo: String?,
    val invoiceTitle: String?,
    val invoiceTypeCode: String?,
    val orderId: String?,
    val orderSource: Int?,
    val status: Int?,
    val titleTypeCode: String?,
    val refusalCause: String?
)
