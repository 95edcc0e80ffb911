/*
 * Adapts the shared module remote-config base to the customer-support endpoint and config models
 * by supplying a lookup key and a Gson type. No fetching or parsing happens in this class, so all
 * of that behaviour is inherited.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.CustomerSupportConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.CustomerSupportEndpoints
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class CustomerSupportRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider
) : ModuleFirebaseRemoteConfigProvider<CustomerSupportEndpoints, CustomerSupportConfigs>(firebaseProvider),
    CustomerSupportRemoteConfigProvider {

    /**
     * This fixed key is the only thing that separates this provider from other subclasses of the
     * same base, so it must stay unique.
     */
    override fun getKey(): String = "customer_support_configuration"

    /**
     * The anonymous TypeToken subclass keeps both generic arguments at runtime, which lets Gson
     * build the nested endpoint and config objects instead of untyped maps.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<CustomerSupportEndpoints, CustomerSupportConfigs>>() {}.type
}
