/*
 * Adapts the shared module remote-config base to the my-account endpoint and config models by
 * supplying a lookup key and a Gson type. It mirrors the customer-support provider, and only its
 * key and type arguments differ.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountEndpoints
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class MyAccountFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<MyAccountEndpoints, MyAccountConfigs>(firebaseProvider),
    MyAccountFirebaseRemoteConfigProvider {

    /**
     * Renaming this key changes which stored entry the inherited code reads, while the parsed
     * types stay the same.
     */
    override fun getKey(): String = "my_account_configuration"

    /**
     * Both type arguments must match the base class generics, or the decoded value will not fit
     * the declared config type.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<MyAccountEndpoints, MyAccountConfigs>>() {}.type
}
