/*
 * Turns one InvoiceItemDTO line into the list model InvoiceItem. Scalars are copied, and the
 * package and container go to their own mappers, which both return null when that part is absent.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceItemDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceItem

class PendingInvoiceItemMapper(
    private val packageMapper: PendingInvoiceItemPackageMapper,
    private val containerMapper: PendingInvoiceItemContainerMapper
) {
    /**
     * InvoiceDetailItemMapper reads the same DTO type, but itemPlatformId is not carried here
     * because InvoiceItem has no such field.
     */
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
