/*
 * Passes configs and endpoints straight through from the first-version provider, with no caching
 * and no error handling.
 */
package com.dranero.android.beesdatasource.datasource.sta.repository

import com.dranero.android.beesdatasource.datasource.sta.provider.StaRemoteConfigProvider

class StaConfigurationRepositoryImpl(
    private val firebaseRemoteConfigProvider: StaRemoteConfigProvider
) : StaConfigurationRepository {

    override fun getConfigs() = firebaseRemoteConfigProvider.getConfigs()

    override fun getEndpoints() = firebaseRemoteConfigProvider.getEndpoints()
}
