/*
 * Holds one pending invoice's fields for a list; every field may be null.
 */
package unnamed

data class PendingInvoicesListItem(
    val invoiceId: String?,
    val invoiceLabel: String?,
    val paymentStatus: String?,
    val date: String?,
    val dueDate: String?,
    val total: Double?,
    val vendor: InvoiceVendor?,
    val orderId: String?,
)
