/*
 * Bundles ten message strings for an invoice PDF export into one value that is compared by
 * content.
 */
package unnamed

data class ExportInvoicePdfMessages(
    val legalDisclaimer: String,
    val fileItemInfo: String,
    val filePackage: String,
    val totalValue: String,
    val quantityItemDescription: String,
    val itemFree: String,
    val accountIdMessage: String,
    val sellerMessage: String,
    val invoiceIdMessage: String,
    val poNumberMessage: String
)
