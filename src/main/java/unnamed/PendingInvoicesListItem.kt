package unnamed

import java.util.Date

/**
 * Every field is nullable, so any value may be missing.
 */
data class PendingInvoicesListItem(
    val invoiceId: String?,
    val invoiceLabel: String?,
    val paymentStatus: String?,
    val date: Date?,
    val dueDate: Date?,
    val total: Double?,
    val vendor: Vendor3?,
    val orderId: String?,
)
