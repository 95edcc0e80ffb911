/*
 * Converts an invoice from the datasource model into the fintech domain's invoice model, field by
 * field under the same names. The nested vendor, when present, is rebuilt as the domain's vendor
 * type. No value is changed, defaulted or validated along the way.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.Invoice as DatasourceInvoice
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice as DomainInvoice

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class DomainInvoiceMapper {

    /**
     * Copies each field across. vendor stays null when the datasource invoice has none.
     */
    fun toDomainInvoice(datasourceInvoice: DatasourceInvoice): DomainInvoice {
        return DomainInvoice(
            invoiceId = datasourceInvoice.invoiceId,
            accountId = datasourceInvoice.accountId,
            invoiceLabel = datasourceInvoice.invoiceLabel,
            date = datasourceInvoice.date,
            dueDate = datasourceInvoice.dueDate,
            itemsQuantity = datasourceInvoice.itemsQuantity,
            orderDate = datasourceInvoice.orderDate,
            createdDate = datasourceInvoice.createdDate,
            updatedDate = datasourceInvoice.updatedDate,
            paymentType = datasourceInvoice.paymentType,
            poNumber = datasourceInvoice.poNumber,
            status = datasourceInvoice.status,
            paymentStatus = datasourceInvoice.paymentStatus,
            total = datasourceInvoice.total,
            vendor = datasourceInvoice.vendor?.let {
                // All six vendor fields, including the external invoice URL and name, are carried
                // over unchanged.
                InvoiceVendor(
                    accountId = it.accountId,
                    displayName = it.displayName,
                    id = it.id,
                    invoiceId = it.invoiceId,
                    externalInvoiceUrl = it.externalInvoiceUrl,
                    externalInvoiceName = it.externalInvoiceName
                )
            },
            orderId = datasourceInvoice.orderId
        )
    }
}
