/*
 * Reads one module's block of remote config through the shared provider and splits it into its
 * endpoints and its configs. A subclass names the block's key and the full generic type to
 * deserialize it into. Both getters go through getEnvironmentConfiguration, so the provider is
 * asked again on every call. A block that lacks either part makes that getter throw rather than
 * return null.
 */
package com.dranero.android.beesdatasource.datasource.common

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderConfigsException
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderEndpointsException
import java.lang.reflect.Type

/**
 * A module's remote-config key, read on each call, so a fetched value applies at once.
 */
abstract class ModuleFirebaseRemoteConfigProvider<EndpointsType : Endpoints, ConfigsType : Configs>(
    private val firebaseProvider: FirebaseRemoteConfigProvider
) {

    /**
     * The name of the module's block in remote config; it also appears in both exceptions'
     * messages.
     */
    abstract fun getKey(): String

    /**
     * Must be the whole generic type EnvironmentConfiguration<EndpointsType, ConfigsType>, since a
     * plain class literal would lose the type arguments the provider needs to deserialize.
     */
    abstract fun getTypeToken(): Type

    fun getEnvironmentConfiguration(): EnvironmentConfiguration<EndpointsType, ConfigsType> =
        firebaseProvider.get(getKey(), getTypeToken())

    /**
     * Either getter throws, naming the key, when its part is missing.
     */
    fun getEndpoints(): EndpointsType = getEnvironmentConfiguration().endpoints
        ?: throw NoFirebaseProviderEndpointsException("No endpoints in remote config ${getKey()}")

    fun getConfigs(): ConfigsType = getEnvironmentConfiguration().configs
        ?: throw NoFirebaseProviderConfigsException("No configs in remote config ${getKey()}")
}
