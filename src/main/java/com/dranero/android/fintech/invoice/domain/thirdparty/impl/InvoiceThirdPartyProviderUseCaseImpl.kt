/*
 * Works out, for the current user, whether invoice data comes from a third-party provider, using
 * the account from UnifiedAccountProvider, remote configuration and the SevenApp lookup. Each
 * suspend method asks the provider for the account again on every call, so nothing is kept between
 * calls.
 */
package com.dranero.android.fintech.invoice.domain.thirdparty.impl

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.SevenApp.SevenApp
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.SevenAppRepository
import unnamed.InvoiceThirdPartyProviderUseCase as ThirdPartyProviderUseCase
import unnamed.UnifiedAccountProvider

class InvoiceThirdPartyProviderUseCaseImpl(
    private val sevenAppRepository: SevenAppRepository,
    private val firebaseRepository: InvoiceConfigurationRepository,
    private val unifiedAccountRepositoryUseCase: UnifiedAccountProvider
) : ThirdPartyProviderUseCase {

    /**
     * Read straight from configuration and does not depend on the current account.
     */
    override fun getBrfEndpointUrl() = firebaseRepository.endpoints.endpointBRF

    override suspend fun currentUserHasBRFIntegration(): Boolean {
        val unifiedAccount = unifiedAccountRepositoryUseCase.getAccount()
        // This is true once any vendor in the account's list has BRF enabled in configuration. An
        // empty vendorList gives false.
        return unifiedAccount.vendorList.any {
            firebaseRepository.hasPocBRFEnabled(it)
        }
    }

    override suspend fun getSevenApp(): String {
        val accountId = unifiedAccountRepositoryUseCase.getAccount().accountId
        // A failed lookup falls back to an app without invoices
        val sevenApp = runCatching { sevenAppRepository.getEndpointSevenApp(accountId) }.getOrDefault(
            SevenApp("", false)
        )
        // An empty string means there is no app URL. It is returned both when the account has no
        // invoices and when the lookup failed.
        return if (sevenApp.hasInvoices) {
            sevenApp.url
        } else {
            ""
        }
    }

    companion object
}
