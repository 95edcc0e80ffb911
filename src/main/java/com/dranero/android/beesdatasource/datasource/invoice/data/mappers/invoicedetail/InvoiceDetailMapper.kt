/*
 * Builds the domain InvoiceDetail from the service's InvoiceDetailDTO. Ids, statuses and amounts
 * are copied as sent. Both dates pass through StringToDateMapper, which rewrites them in the
 * remote-config date pattern. The vendor, each line and each tax go to their own injected mappers.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceDetailDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.util.StringToDateMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.vendor.VendorMapper
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail

class InvoiceDetailMapper(
    private val itemMapper: InvoiceDetailItemMapper,
    private val taxMapper: InvoiceDetailTaxMapper,
    private val vendorMapper: VendorMapper,
    private val dateMapper: StringToDateMapper
) {
    /**
     * Lines and taxes stay null when the DTO omits them, where PendingInvoiceMapper turns missing
     * lines into an empty list, so callers must handle null. Each date call reads the locale and
     * remote config again.
     */
    fun map(data: InvoiceDetailDTO): InvoiceDetail = InvoiceDetail(
        invoiceId = data.invoiceId,
        invoiceLabel = data.invoiceLabel,
        accountId = data.accountId,
        date = dateMapper.map(data.date),
        dueDate = dateMapper.map(data.dueDate),
        status = data.status,
        paymentStatus = data.paymentStatus,
        poNumber = data.poNumber,
        subtotal = data.subtotal,
        tax = data.tax,
        discount = data.discount,
        total = data.total,
        fileAvailable = data.fileAvailable,
        vendor = vendorMapper.map(data.vendor),
        invoiceDetailItem = data.items?.map(itemMapper::map),
        invoiceDetailTaxes = data.taxes?.map(taxMapper::map)
    )
}
