package unnamed

import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod

/** An export's outcome: the file made (its content and how it was made), or only the method that was tried. */
sealed class ExportInvoicePdfResult {
    data class Generated(val result: ExportInvoiceData) : ExportInvoicePdfResult()
    data class MethodSelected(val method: ExportInvoiceMethod) : ExportInvoicePdfResult()
}

/** An exported invoice: base64 file content, or HTML for the HTML method. */
data class ExportInvoiceData(val fileString: String, val type: ExportInvoiceMethod)
