/*
 * Reads the account hub key from Firebase Remote Config through the shared
 * ModuleFirebaseRemoteConfigProvider base, which takes the key name and the type below. getConfigs
 * is not overridden here, so it is inherited from the base.
 */
package com.dranero.android.beesdatasource.datasource.myaccount.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.myaccount.model.MyAccountHubConfigs
import com.dranero.android.beesdatasource.datasource.myaccount.model.MyAccountHubEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MyAccountHubFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<MyAccountHubEndpoints, MyAccountHubConfigs>(firebaseProvider),
    MyAccountHubFirebaseRemoteConfigProvider {

    override fun getKey(): String = MY_ACCOUNT_HUB_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime, so the parsed
     * environment block holds the account hub endpoint and config types.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<MyAccountHubEndpoints, MyAccountHubConfigs>?>() {}.type

    /** The hub is on when the environment block of its key says so. */
    override fun isEnabled(): Boolean = getEnvironmentConfiguration().enabled

    companion object {
        const val MY_ACCOUNT_HUB_CONFIGURATION_KEY = "my_account_hub_configuration"
    }
}
