package unnamed

import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice

/** One invoice of the list, formatted for its row. */
data class InvoiceItemUiModel(
    val id: String,
    val invoiceNumber: String,
    val dueDate: String,
    val displayPrice: String,
    val vendorName: String,
    val invoice: Invoice
)
