/*
 * Implements the repository as pure delegation. Configuration comes from the remote config
 * provider, while every AccountInfo read, save and removal goes to the shared preferences
 * provider. The class holds no state of its own beyond the two injected providers.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.repository

import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoConfigs
import com.dranero.android.beesdatasource.datasource.accountinfo.models.sharedpreferences.AccountInfo
import com.dranero.android.beesdatasource.datasource.accountinfo.providers.AccountInfoFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountinfo.providers.AccountInfoSharedPreferencesProvider

class AccountInfoRepositoryImpl(
    private val providerSharedPreferences: AccountInfoSharedPreferencesProvider,
    private val providerFirebaseRemoteConfig: AccountInfoFirebaseRemoteConfigProvider
): AccountInfoRepository {

    /**
     * Returns whatever the remote config provider's inherited getConfigs yields, null included.
     */
    override fun getConfigs(): AccountInfoConfigs?
    = providerFirebaseRemoteConfig.getConfigs()

    /**
     * Storage rules, such as overwrite on save, are those of the shared preferences provider.
     */
    override fun getAccountInfo(): AccountInfo?
    = providerSharedPreferences.getAccountInfo()

    override fun saveAccountInfo(accountInfo: AccountInfo)
    = providerSharedPreferences.saveAccountInfo(accountInfo)

    override fun removeAccountInfo()
    = providerSharedPreferences.removeAccountInfo()

}
