package com.dranero.android.fintech.invoice.domain.exportinvoice.models

/** Which file of an invoice the file service is asked for. */
enum class ExportFilePurpose(val value: String) {
    INVOICE("INVOICE"),
    BANK_SLIP("BANK_SLIP")
}
