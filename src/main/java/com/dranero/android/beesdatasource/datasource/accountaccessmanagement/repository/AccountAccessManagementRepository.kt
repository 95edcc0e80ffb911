package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel

/**
 * The user's groups and scopes on their accounts, kept once read until the cache is cleared.
 */
interface AccountAccessManagementRepository {
    suspend fun getAuthorization(userId: String, accountId: String): AuthorizationInfoModel?

    fun clearCache()
}
