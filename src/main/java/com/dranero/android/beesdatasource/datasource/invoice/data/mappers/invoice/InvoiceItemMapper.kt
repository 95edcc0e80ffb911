/*
 * Maps one invoice line to InvoiceItem, copying the id, name and amounts and dropping
 * itemPlatformId. The package and the container go to their own mappers, which return null when
 * the line has none.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceItemDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceItem

class InvoiceItemMapper(
    private val packageMapper: InvoiceItemPackageMapper,
    private val containerMapper: InvoiceItemContainerMapper
) {
    fun map(data: InvoiceItemDTO): InvoiceItem = InvoiceItem(
        itemId = data.itemId,
        itemName = data.itemName,
        quantity = data.quantity,
        price = data.price,
        total = data.total,
        invoiceItemPackage = packageMapper.map(data.itemPackage),
        invoiceItemContainer = containerMapper.map(data.container)
    )
}
