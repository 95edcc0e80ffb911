/*
 * Supplies the account info remote config settings by giving the inherited
 * ModuleFirebaseRemoteConfigProvider, which receives the injected firebase provider, the config
 * key and the type to parse into.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoConfigs
import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AccountInfoFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<AccountInfoEndpoints, AccountInfoConfigs>(firebaseProvider), 
    AccountInfoFirebaseRemoteConfigProvider {

    /**
     * Remote config key whose entry holds this module's configuration; changing it reads a
     * different entry.
     */
    override fun getKey() = "account_info_configuration"
    /**
     * The anonymous TypeToken subclass keeps the full generic type, endpoints and configs inside a
     * nullable EnvironmentConfiguration, which a plain class literal would lose to erasure.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<AccountInfoEndpoints, AccountInfoConfigs>?>() {}.type
}
