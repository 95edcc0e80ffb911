/*
 * Contract for writing an invoice's details to a PDF at a given path and reporting an
 * ExportInvoicePdfResult.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail

interface InvoicePdfExporter {
    val pdfFileName: String?
    suspend fun exportInvoicePdf(
        invoiceDetail: InvoiceDetail, pdfPath: String, pdfMessages: ExportInvoicePdfMessages,isExportPayPendingInvoiceFlow:Boolean
    ): ExportInvoicePdfResult
}
