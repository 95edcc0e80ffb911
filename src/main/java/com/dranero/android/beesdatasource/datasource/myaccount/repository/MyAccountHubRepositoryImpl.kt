/*
 * Passes both calls straight to the account hub remote-config provider with no caching or
 * defaults, so each call reflects what the provider returns at that moment.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.repository

import com.dranero.android.beesdatasource.datasource.myaccount.model.MyAccountHubConfigs
import com.dranero.android.beesdatasource.datasource.myaccount.provider.MyAccountHubFirebaseRemoteConfigProvider

class MyAccountHubRepositoryImpl(
    private val firebaseRemoteConfigProvider: MyAccountHubFirebaseRemoteConfigProvider
) : MyAccountHubRepository {
    override fun isEnabled(): Boolean = firebaseRemoteConfigProvider.isEnabled()
    override fun getConfigs(): MyAccountHubConfigs = firebaseRemoteConfigProvider.getConfigs()
}
