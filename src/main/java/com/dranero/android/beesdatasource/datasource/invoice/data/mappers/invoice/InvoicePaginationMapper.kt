/*
 * Builds pagination from the response's paging block and never returns null. A missing block or
 * field becomes 0, so an absent block gives page 0, size 0 and zero totals.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoicePaginationDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoicePagination

class InvoicePaginationMapper {
    fun map(data: InvoicePaginationDTO?): InvoicePagination = InvoicePagination(
        page = data?.page ?: 0,
        size = data?.size ?: 0,
        totalElements = data?.totalElements ?: 0,
        totalPages = data?.totalPages ?: 0
    )
}
