/*
 * Supplies ModuleFirebaseRemoteConfigProvider with the remote config key and the Gson type of an
 * EnvironmentConfiguration holding account security endpoints and configs. It also exposes that
 * configuration's enabled flag.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityConfigs
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.firebaseremoteconfig.AccountSecurityEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

internal class AccountSecurityFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<AccountSecurityEndpoints, AccountSecurityConfigs>(firebaseProvider),
    AccountSecurityFirebaseRemoteConfigProvider {

    override fun getKey() = "account_security_configuration"
    /**
     * The anonymous TypeToken subclass keeps the generic arguments available at runtime, which a
     * plain class literal would erase.
     */
    override fun getTypeToken(): Type = object :
            TypeToken<EnvironmentConfiguration<AccountSecurityEndpoints, AccountSecurityConfigs>?>() {}.type

    /**
     * Calls getEnvironmentConfiguration on each access, and this class keeps no copy of the flag.
     */
    override val isEnabled: Boolean
        get() = getEnvironmentConfiguration().enabled
}
