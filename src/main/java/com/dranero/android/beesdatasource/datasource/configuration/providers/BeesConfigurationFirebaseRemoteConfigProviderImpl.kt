/*
 * Binds the bees configuration models to a module-level remote config provider by supplying a
 * lookup key and a Gson type. Construction passes the shared FirebaseRemoteConfigProvider straight
 * to the ModuleFirebaseRemoteConfigProvider base. The two overrides tell the base which entry to
 * read and which generic shape to deserialize it into.
 */
package com.dranero.android.beesdatasource.datasource.configuration.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.model.firebaseremoteconfig.BeesConfigurationConfigs
import com.dranero.android.beesdatasource.datasource.configuration.model.firebaseremoteconfig.BeesConfigurationEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BeesConfigurationFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<BeesConfigurationEndpoints, BeesConfigurationConfigs>(
        firebaseProvider
    ) {

    /**
     * Every instance returns the same constant key, so all instances address the same remote
     * entry.
     */
    override fun getKey(): String = DEBUG_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the full generic type, including both type arguments
     * and the nullable outer type, which a plain class literal would lose to erasure.
     */
    override fun getTypeToken():
        Type = object : TypeToken<EnvironmentConfiguration<
        BeesConfigurationEndpoints,
        BeesConfigurationConfigs>?>() {}.type

    companion object {
        const val DEBUG_CONFIGURATION_KEY = "debug_configuration"
    }
}
