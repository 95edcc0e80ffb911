/*
 * Reads the data_consent_configuration block of remote config through the shared module base class
 * and reports only its enabled flag. The base class is given this key and a Gson type for the
 * block through the overrides, and isEnabled then reads the parsed configuration's enabled field.
 */
package com.dranero.android.beesdatasource.datasource.dataconsent.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.dataconsent.model.DataConsentConfigs
import com.dranero.android.beesdatasource.datasource.dataconsent.model.DataConsentEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DataConsentFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<DataConsentEndpoints, DataConsentConfigs>(firebaseProvider),
    DataConsentFirebaseRemoteConfigProvider {

    override fun getKey(): String = DATA_CONSENT_CONFIGURATION_KEY

    /**
     * An anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so Gson
     * can build the nested DataConsentEndpoints and DataConsentConfigs types.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<DataConsentEndpoints, DataConsentConfigs>?>() {}.type

    /**
     * Reads enabled from the whole configuration, not from DataConsentConfigs, which carries no
     * fields.
     */
    override fun isEnabled(): Boolean = getEnvironmentConfiguration().enabled

    companion object {
        const val DATA_CONSENT_CONFIGURATION_KEY = "data_consent_configuration"
    }
}
