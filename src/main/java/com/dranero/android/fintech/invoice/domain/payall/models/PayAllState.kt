package com.dranero.android.fintech.invoice.domain.payall.models

/** Whether the account may pay all its open invoices at once, as the service answers. */
enum class PayAllState(val value: String) {
    ENABLED("ENABLED"),
    MISSING_EMAIL("MISSING_EMAIL"),
    DISABLED("DISABLED")
}
