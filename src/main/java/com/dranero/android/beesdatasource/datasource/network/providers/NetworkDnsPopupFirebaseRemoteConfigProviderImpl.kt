/*
 * Reads the network-error popup key through the shared ModuleFirebaseRemoteConfigProvider base,
 * which gets the key name and the Gson type to parse it into; getConfigs is inherited from that
 * base.
 */
package com.dranero.android.beesdatasource.datasource.network.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.network.model.NetworkDnsPopupConfigs
import com.dranero.android.beesdatasource.datasource.network.model.NetworkDnsPopupEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class NetworkDnsPopupFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<NetworkDnsPopupEndpoints, NetworkDnsPopupConfigs>(firebaseProvider),
    NetworkDnsPopupFirebaseRemoteConfigProvider {

    /**
     * The key is written inline here rather than in a companion constant, as the other providers
     * do, so code outside this class cannot refer to it by name.
     */
    override fun getKey(): String = "network_dns_popup_configuration"

    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<NetworkDnsPopupEndpoints, NetworkDnsPopupConfigs>?>() {}.type
}
