package com.dranero.android.beesdatasource.datasource.subclient.repository

import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutService
import com.dranero.android.beesdatasource.datasource.subclient.model.SubClient

/**
 * Reads an account's sub-clients from the account service (the checkout block's `subClients`
 * endpoint); its errors reach the caller.
 */
class SubClientRepositoryImpl(
    private val service: CheckoutService,
    private val firebaseProvider: CheckoutFirebaseRemoteConfigProvider
) : SubClientRepository {
    override suspend fun getSubClients(accountId: String): List<SubClient>? =
        service.getSubClients(firebaseProvider.getEndpoints().subClients, accountId).subClients
}
