/*
 * Copies a pending invoice line's package (name, item count, unit) from the service DTO into the
 * list model.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ItemPackageDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceItemPackage

class PendingInvoiceItemPackageMapper {
    /**
     * A null package stays null; no empty package object is made.
     */
    fun map(data: ItemPackageDTO?): InvoiceItemPackage? = data?.run { InvoiceItemPackage(name, itemCount, unitOfMeasurement) }
}
