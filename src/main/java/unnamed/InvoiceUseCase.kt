package unnamed

/** The account's invoices, a page at a time. */
interface InvoiceUseCase {
    suspend fun getAllInvoices(invoiceInfo: InvoiceRequestInfo): InvoicesResult
}
