/*
 * Immutable holder of an invoice summary's display strings and flags, with data-class equality and
 * copy.
 */
package unnamed

data class InvoiceSummaryModel(
    val isPendingInvoice: Boolean,
    val invoiceLabel: String,
    val displayName: String,
    val externalInvoiceUrl: String,
    val externalInvoiceName: String,
    val dueDate: String,
    val issueDate: String,
    val total: String,
    val isReorderEnabled: Boolean,
    val isLeaveAppModalEnabled: Boolean
)
