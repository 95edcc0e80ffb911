package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessRemoteProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads each (user, account) pair's authorization from the service once; a null answer is not
 * kept, so it is asked again.
 */
class AccountAccessManagementRepositoryImpl(
    private val remoteProvider: AccountAccessRemoteProvider
) : AccountAccessManagementRepository {

    private val cache = ConcurrentHashMap<Pair<String, String>, AuthorizationInfoModel>()

    override suspend fun getAuthorization(userId: String, accountId: String): AuthorizationInfoModel? =
        cache[userId to accountId] ?: remoteProvider.getAuthorization(userId, accountId)?.also { cache[userId to accountId] = it }

    override fun clearCache() = cache.clear()
}
