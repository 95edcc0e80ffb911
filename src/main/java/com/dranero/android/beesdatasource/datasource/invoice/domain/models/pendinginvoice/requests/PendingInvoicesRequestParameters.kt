package com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests

/** The account's invoices still to be paid. */
data class PendingInvoicesRequestParameters(val accountId: String)
