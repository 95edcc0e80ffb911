/*
 * Vendor details for an invoice detail screen. fromVendor copies them from a Vendor and turns a
 * null display name into an empty string, while the external invoice link and name stay nullable.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.vendor.Vendor

data class InvoiceDetailScreenVendorInfo(
    val displayName: String,
    val externalInvoiceUrl: String?,
    val externalInvoiceName: String?
) {
    companion object Factory {
        fun fromVendor(vendor: Vendor): InvoiceDetailScreenVendorInfo {
            return InvoiceDetailScreenVendorInfo(
                displayName = vendor.displayName ?: "",
                externalInvoiceUrl = vendor.externalInvoiceUrl,
                externalInvoiceName = vendor.externalInvoiceName
            )
        }
    }
}
