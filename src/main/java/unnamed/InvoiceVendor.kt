/*
 * Holds nullable vendor details for an invoice, including an external invoice link and name;
 * toString labels the output "Vendor" instead of the class name.
 */
package unnamed

data class InvoiceVendor(
    val accountId: String?,
    val displayName: String?,
    val id: String?,
    val invoiceId: String?,
    val externalInvoiceUrl: String?,
    val externalInvoiceName: String?,
) {
    override fun toString(): String =
        "Vendor(accountId=$accountId, displayName=$displayName, id=$id, invoiceId=$invoiceId, " +
            "externalInvoiceUrl=$externalInvoiceUrl, externalInvoiceName=$externalInvoiceName)"
}
