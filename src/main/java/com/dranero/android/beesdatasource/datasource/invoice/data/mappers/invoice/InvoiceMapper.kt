/*
 * Maps a listed invoice to the domain Invoice. The five date strings go through
 * StringToDateMapper, the vendor through VendorMapper and each line through InvoiceItemMapper.
 * Ids, status, payment type, PO number and total are copied as they are.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.util.StringToDateMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.vendor.VendorMapper
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.Invoice

/** Dates are shown as remote config sets; the quantity counts the invoice's lines. */
class InvoiceMapper(
    private val itemMapper: InvoiceItemMapper,
    private val vendorMapper: VendorMapper,
    private val dateMapper: StringToDateMapper
) {
    /**
     * When items is null, itemsQuantity stays null while the items list becomes empty, so the two
     * disagree in that case. With three lines of quantity 10 each, itemsQuantity is 3, not 30.
     */
    fun map(data: InvoiceDTO): Invoice = Invoice(
        invoiceId = data.invoiceId,
        accountId = data.accountId,
        invoiceLabel = data.invoiceLabel,
        date = dateMapper.map(data.date),
        dueDate = dateMapper.map(data.dueDate),
        itemsQuantity = data.items?.size,
        orderDate = dateMapper.map(data.orderDate),
        createdDate = dateMapper.map(data.createdDate),
        updatedDate = dateMapper.map(data.updatedDate),
        paymentType = data.paymentType,
        poNumber = data.poNumber,
        status = data.status,
        total = data.total,
        vendor = vendorMapper.map(data.vendor),
        orderId = data.orderId,
        items = data.items.orEmpty().map(itemMapper::map)
    )
}
