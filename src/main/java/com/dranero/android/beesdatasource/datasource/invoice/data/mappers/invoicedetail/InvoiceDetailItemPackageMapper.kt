/*
 * Copies a line's package (name, item count, unit of measurement) from the service DTO into the
 * detail model.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ItemPackageDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItemPackage

class InvoiceDetailItemPackageMapper {
    /**
     * data?.run passes a missing package through as null instead of building a package whose
     * fields are all null.
     */
    fun map(data: ItemPackageDTO?): InvoiceDetailItemPackage? = data?.run { InvoiceDetailItemPackage(name, itemCount, unitOfMeasurement) }
}
