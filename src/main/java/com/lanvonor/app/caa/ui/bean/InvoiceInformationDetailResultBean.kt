/*
 * Holds one invoice's details, with every field nullable, so each value may be absent.
 */
package com.lanvonor.app.caa.ui.bean

/**
 * Amounts, dates and region codes are all kept as strings; only invoiceStatus and reBilling are
 * integers.
 */
data class InvoiceInformationDetailResultBean(
    val applyDate: String?,
    val contentCode: String?,
    val email: String?,
    val invoiceAmount: String?,
    val invoiceDate: String?,
    val invoiceStatus: Int?,
    val invoiceTaxNo: String?,
    val invoiceTitle: String?,
    val invoiceTypeCode: String?,
    val invoiceUrl: String?,
    val invoiceUrlOss: String?,
    val name: String?,
    val orderId: String?,
    val phone: String?,
    val postAddress: String?,
    val postCityCode: String?,
    val postDistrictCode: String?,
    val postProvinceCode: String?,
    val titleTypeCode: String?,
    val invoiceCode: String?,
    val reBilling: Int?,
)
