/*
 * Maps one pending invoice from the service into the shared Invoice model. Dates are reformatted
 * through StringToDateMapper, the vendor and each line go to their mappers, and the line count is
 * taken from the item list.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.util.StringToDateMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.vendor.VendorMapper
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.Invoice

/** A pending invoice: what is owed and by when (dates shown as remote config sets). */
class PendingInvoiceMapper(
    private val itemMapper: PendingInvoiceItemMapper,
    private val vendorMapper: VendorMapper,
    private val dateMapper: StringToDateMapper
) {
    /**
     * itemsQuantity follows the raw list: null items give itemsQuantity null but items
     * emptyList(), and three items give 3. Fields this mapper never sets, such as poNumber or
     * orderDate, keep their null defaults.
     */
    fun map(data: InvoiceDTO): Invoice = Invoice(
        invoiceId = data.invoiceId,
        accountId = data.accountId,
        invoiceLabel = data.invoiceLabel,
        date = dateMapper.map(data.date),
        dueDate = dateMapper.map(data.dueDate),
        itemsQuantity = data.items?.size,
        status = data.status,
        paymentStatus = data.paymentStatus,
        total = data.total,
        vendor = vendorMapper.map(data.vendor),
        items = data.items.orEmpty().map(itemMapper::map)
    )
}
