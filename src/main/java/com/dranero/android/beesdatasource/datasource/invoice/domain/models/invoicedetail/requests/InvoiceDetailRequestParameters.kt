package com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.requests

/** One invoice ([invoiceId]) of the account ([businessId]). */
data class InvoiceDetailRequestParameters(val businessId: String, val invoiceId: String)
