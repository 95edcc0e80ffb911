package com.dranero.android.beesdatasource.datasource.invoice.domain.models.SevenApp

/** The third-party app where the account's invoices are, and whether it holds any. */
data class SevenApp(val url: String, val hasInvoices: Boolean)
