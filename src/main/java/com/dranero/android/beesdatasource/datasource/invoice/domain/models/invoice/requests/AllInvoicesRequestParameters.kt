package com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.requests

/**
 * A page of the account's invoices, issued between two dates (ISO date-times; null for no bound).
 */
data class AllInvoicesRequestParameters(
    val accountId: String,
    val page: Int,
    val size: Int,
    val startDate: String? = null,
    val endDate: String? = null
)
