/*
 * Fetches account relationships through the remote service. The request path comes from a
 * remote-config endpoint, and the body carries the current account and store ids.
 */
package com.dranero.android.browsedata.accountrelationship

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.browsecommons.usecases.AccountUseCase

class AccountRelationshipsProviderImpl(
    private val accountRelationshipsService: AccountRelationshipsService,
    private val accountUseCase: AccountUseCase,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider
) : AccountRelationshipsRemoteProvider {

    /**
     * The query map is passed through unchanged as URL query parameters.
     */
    override suspend fun getAccountRelationships(query: Map<String, @JvmSuppressWildcards String>): ContentDTO {
        // The endpoint and both ids are read again on every call, so changes to the account, store
        // or configuration apply to the next request.
        return accountRelationshipsService.getAccountRelationships(
            path = browseFirebase.getEndpoints().accountBusiness,
            params = AccountRelationshipBody(getAccountId(), getStoreId()),
            query = query
        )
    }

    suspend fun getAccountId() = accountUseCase.getAccountId()

    suspend fun getStoreId() = accountUseCase.getStoreId()
}
