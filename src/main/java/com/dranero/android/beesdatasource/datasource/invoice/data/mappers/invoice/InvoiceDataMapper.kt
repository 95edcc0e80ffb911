/*
 * Turns an invoice list response into InvoiceData. A null invoice list becomes empty and each
 * invoice goes through InvoiceMapper. Pagination is always built, with zeros for any missing
 * values.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoicesResponseDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceData

class InvoiceDataMapper(
    private val invoiceMapper: InvoiceMapper,
    private val paginationMapper: InvoicePaginationMapper
) {
    fun map(data: InvoicesResponseDTO): InvoiceData = InvoiceData(
        data = data.data.orEmpty().map(invoiceMapper::map),
        pagination = paginationMapper.map(data.pagination)
    )
}
