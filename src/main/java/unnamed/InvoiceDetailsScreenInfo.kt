/*
 * Invoice detail screen data; only the seller and the issue date may be null.
 */
package unnamed

data class InvoiceDetailsScreenInfo(
    val seller: InvoiceDetailScreenVendorInfo?,
    val dueDate: String,
    val issueDate: String?,
    val total: String,
    val taxItems: List<FreeGoodEntry>,
    val items: List<InvoiceItem>,
)
