/*
 * Supplies the multi-language settings to the shared remote-config provider base class by naming
 * the remote config key to read and the full generic type that key's JSON describes.
 */
package com.dranero.android.beesdatasource.datasource.multilanguage.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageConfigs
import com.dranero.android.beesdatasource.datasource.multilanguage.models.firebaseremoteconfig.MultiLanguageEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MultiLanguageFirebaseRemoteConfigProviderImpl(
    firebaseProvider: FirebaseRemoteConfigProvider,
) : ModuleFirebaseRemoteConfigProvider<MultiLanguageEndpoints, MultiLanguageConfigs>(firebaseProvider), MultiLanguageFirebaseRemoteConfigProvider {
    /**
     * The anonymous TypeToken subclass keeps both generic arguments of EnvironmentConfiguration at
     * runtime, which a plain class literal would lose to type erasure.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<MultiLanguageEndpoints, MultiLanguageConfigs>>() {}.type
    /**
     * The base class reads the remote config entry stored under this key.
     */
    override fun getKey(): String = "multilanguage_configuration"
}
