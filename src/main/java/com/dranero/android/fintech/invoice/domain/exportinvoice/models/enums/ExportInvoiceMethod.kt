package com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums

/** How an invoice's file is made: the service's own file, the file manager's download, or the app's HTML. */
enum class ExportInvoiceMethod {
    EXPORT_INVOICE,
    FILE_DOWNLOADER,
    HTML
}
