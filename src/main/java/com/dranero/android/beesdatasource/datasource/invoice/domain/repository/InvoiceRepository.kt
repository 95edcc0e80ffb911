/*
 * Declares the suspending reads behind the invoice screens, each taking its own request-parameters
 * type and returning a domain model. Callers must run them from a coroutine, and implementations
 * turn each parameter object into a service call.
 */
package com.dranero.android.beesdatasource.datasource.invoice.domain.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.Exported
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.request.FileRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.Invoice
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.InvoiceData
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.requests.AllInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.requests.InvoiceDetailRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.PayAllAvailability
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.request.PayAllAvailabilityRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests.PendingInvoicesRequestParameters

/**
 * The account's invoices; errors of the services reach the caller.
 */
interface InvoiceRepository {
    /**
     * Returns InvoiceData rather than a bare list, unlike getPendingInvoices, which gives
     * List<Invoice> directly.
     */
    suspend fun getAllInvoices(parameters: AllInvoicesRequestParameters): InvoiceData
    suspend fun getInvoiceDetails(parameters: InvoiceDetailRequestParameters): InvoiceDetail
    suspend fun getPendingInvoices(parameters: PendingInvoicesRequestParameters): List<Invoice>
    /**
     * Reports whether the pay-all option can be offered, as a PayAllAvailability model rather than
     * a Boolean.
     */
    suspend fun getPayAllAvailability(parameters: PayAllAvailabilityRequestParameters): PayAllAvailability
    /**
     * Gives the exported file as an Exported model, built from FileRequestParameters.
     */
    suspend fun getFile(parameters: FileRequestParameters): Exported
}
