/*
 * Copies the service's vendor into the domain Vendor; a missing vendor maps to null.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.vendor

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.VendorDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.vendor.Vendor

class VendorMapper {
    fun map(data: VendorDTO?): Vendor? = data?.run {
        // The arguments are positional, so their order must follow Vendor's constructor.
        Vendor(id, accountId, displayName, invoiceId, externalInvoiceUrl, externalInvoiceName)
    }
}
