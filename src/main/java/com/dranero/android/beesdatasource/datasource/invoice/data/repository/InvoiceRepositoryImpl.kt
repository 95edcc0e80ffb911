/*
 * Implements InvoiceRepository by forwarding each call, with its parameters unchanged, to
 * InvoiceRemoteProvider. It adds no caching, merging or error handling, so results and exceptions
 * are exactly the provider's.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.request.FileRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoice.requests.AllInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.requests.InvoiceDetailRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.payall.request.PayAllAvailabilityRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests.PendingInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceRemoteProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository

/**
 * Return types are inferred from the provider's methods, so a change there changes these
 * signatures too, and they must still fit InvoiceRepository's declarations.
 */
class InvoiceRepositoryImpl(private val invoiceRemoteProvider: InvoiceRemoteProvider) : InvoiceRepository {
    /**
     * Gets one page only; walking further pages through pagination is left to the caller.
     */
    override suspend fun getAllInvoices(parameters: AllInvoicesRequestParameters) = invoiceRemoteProvider.getAllInvoices(parameters)

    /**
     * The result's lines and taxes may be null, as InvoiceDetailMapper leaves them.
     */
    override suspend fun getInvoiceDetails(parameters: InvoiceDetailRequestParameters) = invoiceRemoteProvider.getInvoiceDetails(parameters)

    override suspend fun getPendingInvoices(parameters: PendingInvoicesRequestParameters) = invoiceRemoteProvider.getPendingInvoices(parameters)

    override suspend fun getPayAllAvailability(parameters: PayAllAvailabilityRequestParameters) =
        invoiceRemoteProvider.getPayAllAvailability(parameters)

    /**
     * The file may come back inline or as file-manager URLs.
     */
    override suspend fun getFile(parameters: FileRequestParameters) = invoiceRemoteProvider.getFile(parameters)
}
