package com.dranero.android.fintech.invoice.domain.exportpaypendinginvoice.model

/** The payment status of a pending invoice whose payment failed. */
enum class ExportPayStatus(val value: String) {
    FAILED("FAILED")
}
