package unnamed

/** Writes an invoice as an HTML document. */
interface InvoiceFormatter {
    fun formatInvoice(exportInvoiceInfo: ExportInvoiceInfo): String
}
