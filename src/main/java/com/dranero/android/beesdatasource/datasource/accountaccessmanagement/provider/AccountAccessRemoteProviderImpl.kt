/*
 * Fetches a user's authorization on an account. On each call it looks up the authorization
 * endpoint in remote config and passes it as the full request URL. userId and accountId are sent
 * as query parameters, and service failures are not caught here.
 */
package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel

class AccountAccessRemoteProviderImpl(
    private val service: AccountAccessService,
    private val accountAccessManagementFirebaseRemoteConfigProvider: AccountAccessManagementFirebaseRemoteConfigProvider
) : AccountAccessRemoteProvider {

    override suspend fun getAuthorization(userId: String, accountId: String): AuthorizationInfoModel? =
        service.getAuthorization(accountAccessManagementFirebaseRemoteConfigProvider.getEndpoints().authorization, userId, accountId)
}
