package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AccountAccessManagementEndpoints

interface AccountAccessManagementFirebaseRemoteConfigProvider {
    /** Whether a user's access to an account is read from the access service. */
    fun isEnabled(): Boolean
    fun getEndpoints(): AccountAccessManagementEndpoints
}
