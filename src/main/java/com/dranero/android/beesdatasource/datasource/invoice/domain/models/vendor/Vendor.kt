package com.dranero.android.beesdatasource.datasource.invoice.domain.models.vendor

/**
 * The vendor that issued an invoice, and where the vendor shows it.
 */
data class Vendor(
    val id: String? = null,
    val accountId: String? = null,
    val displayName: String? = null,
    val invoiceId: String? = null,
    val externalInvoiceUrl: String? = null,
    val externalInvoiceName: String? = null
)
