/*
 * Immutable pair of a nullable email and invoice code; callers must pass both, even when null.
 */
package com.lanvonor.app.caa.bean.invoice

data class InvoiceDetailChangeReceivedMailCommitBean(val email: String?, val invoiceCode: String?)
