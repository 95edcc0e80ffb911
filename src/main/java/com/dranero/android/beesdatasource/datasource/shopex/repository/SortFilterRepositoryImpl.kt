/*
 * Reads the sort and filter options from remote config through the
 * ModuleFirebaseRemoteConfigProvider base, which supplies getConfigs. This class only names the
 * key and the Gson type to parse the block with.
 */
package com.dranero.android.beesdatasource.datasource.shopex.repository

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortFilterConfigs
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortFilterEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The options from the remote config's `sort_filter_configuration` block. */
internal class SortFilterRepositoryImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<SortFilterEndpoints, SortFilterConfigs>(firebaseProvider), SortFilterRepository {

    /**
     * An anonymous TypeToken subclass keeps the generic endpoint and config types at runtime,
     * which erasure would otherwise lose.
     */
    override fun getTypeToken(): Type = object :
        TypeToken<EnvironmentConfiguration<SortFilterEndpoints, SortFilterConfigs>?>() {}.type

    override fun getKey() = SORT_FILTER_CONFIGURATION_KEY

    companion object {
        /**
         * Changing this makes the repository read another remote-config block.
         */
        const val SORT_FILTER_CONFIGURATION_KEY = "sort_filter_configuration"
    }
}
