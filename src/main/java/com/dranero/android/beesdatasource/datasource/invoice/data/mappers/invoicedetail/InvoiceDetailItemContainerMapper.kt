/*
 * Maps an item's container to the invoice-detail container type, copying name, size and unit; a
 * null container stays null, as in the list mapper.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ItemContainerDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItemContainer

class InvoiceDetailItemContainerMapper {
    fun map(data: ItemContainerDTO?): InvoiceDetailItemContainer? = data?.run { InvoiceDetailItemContainer(name, itemSize, unitOfMeasurement) }
}
