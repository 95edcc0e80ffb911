/*
 * Reads the rating module's block from remote config. ModuleFirebaseRemoteConfigProvider does the
 * work, and this class supplies the key and the Gson parse type that its getConfigs and
 * getEndpoints rely on.
 */
package com.dranero.android.beesdatasource.datasource.rating.provider

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingConfigs
import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RatingFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<RatingEndpoints, RatingConfigs>(firebaseProvider),
    RatingFirebaseRemoteConfigProvider {

    override fun getKey(): String = RATING_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the generic arguments, so Gson can build
     * RatingEndpoints and RatingConfigs instead of untyped maps.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<RatingEndpoints, RatingConfigs>?>() {}.type

    companion object {
        /** The rating module's key, the one its feature flags (RatingFeatureFlag) are read under. */
        const val RATING_CONFIGURATION_KEY = "rating_configuration"
    }
}
