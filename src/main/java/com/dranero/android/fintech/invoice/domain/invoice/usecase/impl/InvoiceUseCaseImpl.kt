/*
 * Fetches the current account's invoices and wraps them in a result. The account provider supplies
 * the account id, and the request builder combines it with the caller's request info and the
 * configured locale. The repository loads the raw data for those parameters, and the page mapper
 * turns that data into the success payload.
 */
package com.dranero.android.fintech.invoice.domain.invoice.usecase.impl

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import unnamed.InvoicePageMapper
import unnamed.InvoiceRequestBuilder
import unnamed.InvoiceRequestInfo
import unnamed.InvoicesResult
import unnamed.InvoiceUseCase
import unnamed.UnifiedAccountProvider

internal class InvoiceUseCaseImpl(
    private val invoiceRepository: InvoiceRepository,
    private val invoiceInfoMapper: InvoiceRequestBuilder,
    private val invoiceDataMapper: InvoicePageMapper,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider
) : InvoiceUseCase {

    override suspend fun getAllInvoices(invoiceInfo: InvoiceRequestInfo): InvoicesResult {
        // This is read before runCatching, so an exception from the account lookup reaches the
        // caller instead of becoming the loading result.
        val businessId = unifiedAccountRepositoryUseCase.getAccount().accountId
        // A failed request leaves the result in its loading state.
        return runCatching {
            val parameters = invoiceInfoMapper.createRequestParameters(
                info = invoiceInfo,
                accountId = businessId,
                locale = beesConfigurationRepository.getLocale()
            )
            val data = invoiceRepository.getAllInvoices(parameters)
            InvoicesResult.Success(invoiceDataMapper.map(data))
        }.getOrDefault(InvoicesResult.Loading)
    }
}
