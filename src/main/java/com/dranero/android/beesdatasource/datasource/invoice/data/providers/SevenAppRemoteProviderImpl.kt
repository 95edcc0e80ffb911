/*
 * Fetches the account's external-app entry. It reads the sevenApp endpoint from remote config,
 * calls SevenAppService with the account id, and passes the DTO through SevenAppMapper, which sets
 * hasInvoices only when a non-empty URL came back.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.providers

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.sevenapp.SevenAppMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.services.SevenAppService
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.SevenApp.SevenApp
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.SevenAppRemoteProvider

class SevenAppRemoteProviderImpl(
    private val invoiceFirebaseRemoteConfigProvider: InvoiceFirebaseRemoteConfigProvider,
    private val sevenAppService: SevenAppService,
    private val sevenAppMapper: SevenAppMapper
) : SevenAppRemoteProvider {
    /**
     * The endpoint is read on each call, not held from construction; service errors are not caught
     * here.
     */
    override suspend fun getEndpointSevenApp(accountId: String): SevenApp =
        sevenAppMapper.map(sevenAppService.getSevenApp(invoiceFirebaseRemoteConfigProvider.getEndpoints().sevenApp, accountId))
}
