package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel

interface AccountAccessRemoteProvider {
    /** The user's groups and scopes on the account. */
    suspend fun getAuthorization(userId: String, accountId: String): AuthorizationInfoModel?
}
