/*
 * Turns a datasource InvoiceData page into a domain InvoicePage. Each invoice goes through the
 * injected DomainInvoiceMapper, and the four pagination fields are copied over unchanged.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceData
import com.dranero.android.fintech.invoice.domain.invoice.model.InvoicePagination

class InvoicePageMapper(
    private val invoiceMapper: DomainInvoiceMapper,
) {

    fun map(datasourceInvoice: InvoiceData): InvoicePage {

        // Keeps the source order and count, so an empty data list gives an empty invoices list.
        val domainInvoices = datasourceInvoice.data.map {
            invoiceMapper.toDomainInvoice(it)
        }

        val pagination = InvoicePagination(
            page = datasourceInvoice.pagination.page,
            size = datasourceInvoice.pagination.size,
            totalElements = datasourceInvoice.pagination.totalElements,
            totalPages = datasourceInvoice.pagination.totalPages
        )

        return InvoicePage(
            invoices = domainInvoices,
            pagination = pagination
        )
    }
}
