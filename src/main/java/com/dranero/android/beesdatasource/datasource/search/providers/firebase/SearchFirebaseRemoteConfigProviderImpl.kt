/*
 * Supplies the search module's remote config entry to the ModuleFirebaseRemoteConfigProvider base
 * by naming the key to read and the generic type to deserialize it into. The injected
 * FirebaseRemoteConfigProvider is handed straight to the base class.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.firebase

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.search.model.firebase.SearchConfigs
import com.dranero.android.beesdatasource.datasource.search.model.firebase.SearchEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class SearchFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<SearchEndpoints, SearchConfigs>(firebaseProvider), SearchFirebaseRemoteConfigProvider {

    /**
     * An anonymous TypeToken subclass keeps the full generic type, with SearchEndpoints and
     * SearchConfigs, past type erasure so Gson can rebuild the parameterized
     * EnvironmentConfiguration.
     */
    override fun getTypeToken(): Type = object :
            TypeToken<EnvironmentConfiguration<SearchEndpoints, SearchConfigs>?>() {}.type

    companion object {
        const val SEARCH_CONFIGURATION_KEY = "search_configuration"
    }

    /**
     * The base class looks up this key to find the search configuration.
     */
    override fun getKey() = SEARCH_CONFIGURATION_KEY
}
