/*
 * Holds one mutable, nullable company name, which is null when no argument is passed.
 */
package com.lanvonor.app.caa.bean.invoice

data class CreditCodeListCompanyParam(var companyName: String? = null)
