/*
 * Wraps the V2 provider for the use case layer and adds a country-list shortcut on top of configs.
 */
package com.dranero.android.beesdatasource.datasource.sta.repository

import com.dranero.android.beesdatasource.datasource.sta.provider.StaRemoteConfigProviderV2
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderConfigsException

class StaConfigurationRepositoryImplV2(
    private val firebaseRemoteConfigProvider: StaRemoteConfigProviderV2
) : StaConfigurationRepositoryV2 {

    // Missing remote configuration is reported as null instead of an exception
    override fun getConfigs() = try {
        firebaseRemoteConfigProvider.getConfigs()
    } catch (e: NoFirebaseProviderConfigsException) {
        null
    }

    /**
     * Both a null configuration and a caught NoFirebaseProviderConfigsException end up as an empty
     * list here.
     */
    override fun getCountriesList() = getConfigs()?.zones ?: emptyList()

    /**
     * This call is not wrapped in try, so any exception from the provider reaches the caller.
     */
    override fun getEndpoints() = firebaseRemoteConfigProvider.getEndpoints()
}
