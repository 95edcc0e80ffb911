/*
 * Supplies the remote-config key and the Gson generic type that the shared base provider, built
 * with the given firebaseProvider, needs in order to read the FullStory endpoints and configs.
 */
package com.dranero.android.beesdatasource.datasource.fullstory.provider.firebaseremoteconfig

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig.FullStoryConfigs
import com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig.FullStoryEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FullStoryFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<FullStoryEndpoints, FullStoryConfigs>(firebaseProvider),
    FullStoryFirebaseRemoteConfigProvider {

    override fun getKey() = KEY

    /**
     * An anonymous TypeToken subclass keeps the full generic type, both type arguments and
     * nullability included, at runtime, where a plain class literal would lose them to erasure.
     */
    override fun getTypeToken(): Type = object : TypeToken<EnvironmentConfiguration<FullStoryEndpoints, FullStoryConfigs>?>() {}.type

    companion object {
        /**
         * Remote-config entry name that getKey returns.
         */
        private const val KEY = "full_story_configuration"
    }
}
