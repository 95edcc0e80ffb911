/*
 * Sits between the repository and the Retrofit InvoiceService. Each method builds the URL from the
 * remote-config endpoints and the query from the request parameters, awaits the call, and hands
 * the DTO to the matching mapper. Nothing is cached or caught, so service and mapping failures
 * reach the caller unchanged.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.providers

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.exportfile.ExportedMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoiceDataMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoicedetail.InvoiceDetailMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.payall.PayAllInvoicesAvailabilityMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.pendinginvoice.PendingInvoiceMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.services.InvoiceService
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
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceRemoteProvider

/**
 * Calls the invoice services at the endpoints of remote config ({invoiceId} in an endpoint stands
 * for the invoice) and maps their answers.
 */
class InvoiceRemoteProviderImpl(
    private val invoiceService: InvoiceService,
    private val invoiceFirebaseRemoteConfigProvider: InvoiceFirebaseRemoteConfigProvider,
    private val invoiceDataMapper: InvoiceDataMapper,
    private val invoiceDetailMapper: InvoiceDetailMapper,
    private val pendingInvoiceMapper: PendingInvoiceMapper,
    private val payAllMapper: PayAllInvoicesAvailabilityMapper,
    private val exportedMapper: ExportedMapper
) : InvoiceRemoteProvider {

    /**
     * This is a getter, not a stored field, so each request asks the provider for the endpoints
     * again instead of keeping the set read at construction.
     */
    private val endpoints get() = invoiceFirebaseRemoteConfigProvider.getEndpoints()

    /**
     * Replaces every {invoiceId} in the endpoint with the id. For example,
     * "/invoices/{invoiceId}/detail".forInvoice("42") gives "/invoices/42/detail". An endpoint
     * without the placeholder comes back unchanged.
     */
    private fun String.forInvoice(invoiceId: String) = replace(INVOICE_ID, invoiceId)

    override suspend fun getAllInvoices(parameters: AllInvoicesRequestParameters): InvoiceData {
        // listOfNotNull drops the date pairs whose value is null, so unset bounds are left out of
        // the query rather than sent empty. Page 0, size 20 and no dates give {accountId,
        // page="0", size="20"}.
        val query = listOfNotNull(
            "accountId" to parameters.accountId,
            "page" to parameters.page.toString(),
            "size" to parameters.size.toString(),
            parameters.startDate?.let { "startDate" to it },
            parameters.endDate?.let { "endDate" to it }
        ).toMap()
        // The whole response (the invoice page and its pagination) goes to InvoiceDataMapper in
        // one step.
        return invoiceDataMapper.map(invoiceService.getInvoices(endpoints.invoices, query))
    }

    /**
     * The account travels as the accountId query parameter, filled from businessId, while the
     * invoice id goes into the path.
     */
    override suspend fun getInvoiceDetails(parameters: InvoiceDetailRequestParameters): InvoiceDetail =
        invoiceDetailMapper.map(
            invoiceService.getInvoiceDetails(endpoints.invoiceDetails.forInvoice(parameters.invoiceId), parameters.businessId)
        )

    /**
     * Not paged. Each returned invoice is mapped on its own, so an empty answer gives an empty
     * list.
     */
    override suspend fun getPendingInvoices(parameters: PendingInvoicesRequestParameters): List<Invoice> =
        invoiceService.getPendingInvoices(endpoints.pendingInvoices, parameters.accountId).map(pendingInvoiceMapper::map)

    /**
     * businessId is sent under the accountId key; vendorId is added only when it is non-null.
     */
    override suspend fun getPayAllAvailability(parameters: PayAllAvailabilityRequestParameters): PayAllAvailability =
        payAllMapper.map(
            invoiceService.getPayAllAvailability(
                endpoints.payAllAvailability,
                listOfNotNull("accountId" to parameters.businessId, parameters.vendorId?.let { "vendorId" to it }).toMap()
            )
        )

    /**
     * purpose is sent only when set, so without it the query map is empty and the URL carries only
     * the invoice id.
     */
    override suspend fun getFile(parameters: FileRequestParameters): Exported =
        exportedMapper.map(
            invoiceService.getFile(
                endpoints.invoiceFile.forInvoice(parameters.id),
                listOfNotNull(parameters.purpose?.let { "purpose" to it }).toMap()
            )
        )

    private companion object {
        // String.replace matches this text literally, not as a regex, so the braces need no
        // escaping.
        const val INVOICE_ID = "{invoiceId}"
    }
}
