package com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall

/** Whether the account can pay all its pending invoices at once: ENABLED, MISSING_EMAIL or DISABLED. */
data class PayAllAvailability(val availability: String? = null)
