/*
 * Supplies the business-register key and JSON type to the shared remote-config base class;
 * getConfigs and getEndpoints come from that base, as this class declares neither.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterConfigs
import com.dranero.android.beesdatasource.datasource.businessRegister.model.BusinessRegisterEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BusinessRegisterRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<BusinessRegisterEndpoints, BusinessRegisterConfigs>(firebaseProvider),
    BusinessRegisterRemoteConfigProvider {

    /**
     * The key the business-register configuration is stored under in remote config.
     */
    override fun getKey(): String = BUSINESS_REGISTER_CONFIGURATION_KEY

    /**
     * An anonymous TypeToken subclass, so Gson sees the whole generic type with both arguments
     * instead of an erased one.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<BusinessRegisterEndpoints, BusinessRegisterConfigs>?>() {}.type

    companion object {
        const val BUSINESS_REGISTER_CONFIGURATION_KEY = "business_register_configuration"
    }
}
