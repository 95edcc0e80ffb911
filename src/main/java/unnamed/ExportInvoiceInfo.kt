/*
 * Bundles an invoice detail with the account, date, PDF path and PDF messages used when exporting
 * it.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail

data class ExportInvoiceInfo(
    val customerAccountId: String,
    val invoiceDetail: InvoiceDetail,
    val pdfPath: String,
    val pdfMessages: ExportInvoicePdfMessages,
    val accountName: String,
    val date: String
)
