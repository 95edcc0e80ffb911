/*
 * Reads the general_configuration remote-config key through the shared
 * ModuleFirebaseRemoteConfigProvider base. This class only tells the base which key to read and
 * which type to parse it into, and the base supplies getConfigs.
 */
package com.dranero.android.beesdatasource.datasource.general.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs
import com.dranero.android.beesdatasource.datasource.general.model.GeneralEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GeneralFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<GeneralEndpoints, GeneralConfigs>(firebaseProvider), GeneralFirebaseRemoteConfigProvider {

    override fun getKey(): String = GENERAL_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime; a plain class
     * literal would lose GeneralEndpoints and GeneralConfigs to erasure.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<GeneralEndpoints, GeneralConfigs>?>() {}.type

    companion object {
        const val GENERAL_CONFIGURATION_KEY = "general_configuration"
    }
}
