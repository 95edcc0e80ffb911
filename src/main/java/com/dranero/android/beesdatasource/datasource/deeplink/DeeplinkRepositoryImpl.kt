/*
 * Reads a module's deeplink paths from the remote-config block whose name the caller passes,
 * keeping only the configs part of the parsed block.
 */
package com.dranero.android.beesdatasource.datasource.deeplink

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderConfigsException
import com.google.gson.reflect.TypeToken

class DeeplinkRepositoryImpl(
    private val firebaseProvider: FirebaseRemoteConfigProvider
) : DeeplinkRepository {

    /**
     * Endpoints are typed Any because only configs is read; a block whose configs parse to null
     * throws NoFirebaseProviderConfigsException naming the block.
     */
    override fun getConfigs(featureConfigurationName: String): DeeplinkConfigs =
        firebaseProvider.get<Any, DeeplinkConfigs>(
            featureConfigurationName,
            object : TypeToken<EnvironmentConfiguration<Any, DeeplinkConfigs>?>() {}.type
        ).configs ?: throw NoFirebaseProviderConfigsException("No configs in remote config $featureConfigurationName")
}
