/*
 * Copies one tax (id, description, value) from the service DTO into InvoiceDetailTax without
 * change.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceTaxDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailTax

class InvoiceDetailTaxMapper {
    /**
     * The arguments are positional, so their order must follow InvoiceDetailTax's constructor:
     * taxId, description, value.
     */
    fun map(data: InvoiceTaxDTO): InvoiceDetailTax = InvoiceDetailTax(data.taxId, data.description, data.value)
}
