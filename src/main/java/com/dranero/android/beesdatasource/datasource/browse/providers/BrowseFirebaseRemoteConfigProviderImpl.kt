/*
 * Supplies the browse module's two settings to the shared remote-config base class: the key that
 * names its configuration, and the full generic type, EnvironmentConfiguration of BrowseEndpoints
 * and BrowseConfigs, that the base class is parameterised to produce.
 */
package com.dranero.android.beesdatasource.datasource.browse.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class BrowseFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<BrowseEndpoints, BrowseConfigs>(firebaseProvider),
    BrowseFirebaseRemoteConfigProvider {

    /**
     * The anonymous TypeToken subclass keeps the generic arguments, including the nullable outer
     * type, available at runtime; a plain class literal would lose them to erasure.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs>?>() {}.type

    override fun getKey(): String {
        return BROWSE_CONFIGURATION_KEY
    }

    companion object {
        /**
         * getKey returns this same constant on every call.
         */
        const val BROWSE_CONFIGURATION_KEY = "browse_configuration_bees"
    }
}
