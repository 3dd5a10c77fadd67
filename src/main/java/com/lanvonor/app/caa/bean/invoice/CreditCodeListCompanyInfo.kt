/*
 * Immutable value pairing an optional company name with an optional credit code.
 */
package com.lanvonor.app.caa.bean.invoice

data class CreditCodeListCompanyInfo(
    val companyName: String? = null,
    val creditCode: String? = null
)
