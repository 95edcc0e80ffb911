/*
 * Implements SevenAppRepository by forwarding the account id to SevenAppRemoteProvider and
 * returning its answer unchanged.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.SevenAppRemoteProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.SevenAppRepository

class SevenAppRepositoryImpl(private val sevenAppRemoteProvider: SevenAppRemoteProvider) : SevenAppRepository {
    override suspend fun getEndpointSevenApp(accountId: String) = sevenAppRemoteProvider.getEndpointSevenApp(accountId)
}
