/*
 * Loads the current account's pending invoices and maps them to domain invoices. The configuration
 * flag is checked first, so nothing is fetched when the feature is off. The account lookup runs
 * outside runCatching, so its exceptions reach the caller. A failure while fetching or mapping is
 * turned into a result instead.
 */
package com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.impl

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.pendinginvoice.requests.PendingInvoicesRequestParameters
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceRepository
import unnamed.DomainInvoiceMapper
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesListUseCase
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesResult
import unnamed.UnifiedAccountProvider

class PendingInvoicesListUseCaseImpl(
    private val invoiceRepository: InvoiceRepository,
    private val pendingInvoiceMapper: DomainInvoiceMapper,
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider,
    private val firebaseRepository: InvoiceConfigurationRepository
) : PendingInvoicesListUseCase {

    override suspend fun getPendingInvoices(): PendingInvoicesResult {
        if (!firebaseRepository.getConfigs().hasPendingInvoiceEnabled) {
            return PendingInvoicesResult.Disabled
        }

        val accountId = unifiedAccountRepositoryUseCase.getAccount().accountId

        return kotlin.runCatching {
            val pendingInvoices = invoiceRepository.getPendingInvoices(
                PendingInvoicesRequestParameters(accountId)
            ).map { pendingInvoiceMapper.toDomainInvoice(it) }
            PendingInvoicesResult.Success(pendingInvoices)
        }.getOrElse {
            PendingInvoicesResult.Loading
        }
    }
}
