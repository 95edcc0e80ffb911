/*
 * Converts one InvoiceItemDTO line into an InvoiceDetailItem. Ids, name, quantity, price and total
 * are copied unchanged, and the package and container sub-objects go to the two injected mappers.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceItemDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem

class InvoiceDetailItemMapper(
    private val packageMapper: InvoiceDetailItemPackageMapper,
    private val containerMapper: InvoiceDetailItemContainerMapper
) {
    /**
     * InvoiceDetailMapper calls this once per line. The package part comes back null when the DTO
     * carries none.
     */
    fun map(data: InvoiceItemDTO): InvoiceDetailItem = InvoiceDetailItem(
        itemId = data.itemId,
        itemPlatformId = data.itemPlatformId,
        itemName = data.itemName,
        quantity = data.quantity,
        price = data.price,
        total = data.total,
        invoiceDetailItemPackage = packageMapper.map(data.itemPackage),
        invoiceDetailItemContainer = containerMapper.map(data.container)
    )
}
