/*
 * Maps an item's container to the domain type field by field; a null container gives null rather
 * than an empty object.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ItemContainerDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceItemContainer

class InvoiceItemContainerMapper {
    fun map(data: ItemContainerDTO?): InvoiceItemContainer? = data?.run { InvoiceItemContainer(name, itemSize, unitOfMeasurement) }
}
