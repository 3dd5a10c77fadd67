/*
 * A mutable data holder groups invoice, buyer, registration, postal and order fields into one
 * object.
 */
package com.lanvonor.app.caa.bean.invoice

/**
 * Every property is nullable and defaults to null, so callers can fill any subset, and the
 * generated equals, hashCode and copy cover all seventeen properties.
 */
data class InvoiceSaveParam(
    var bank: String? = null,
    var bankAccount: String? = null,
    var contentCode: String? = null,
    var email: String? = null,
    var invoiceTaxNo: String? = null,
    var invoiceTitle: String? = null,
    var invoiceTypeCode: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var postAddress: String? = null,
    var postCityCode: String? = null,
    var postDistrictCode: String? = null,
    var postProvinceCode: String? = null,
    var registerAddress: String? = null,
    var registerPhone: String? = null,
    var titleTypeCode: String? = null,
    var orderId: String? = null,
)
