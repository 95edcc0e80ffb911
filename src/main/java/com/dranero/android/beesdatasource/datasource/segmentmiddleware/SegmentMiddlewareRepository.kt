/*
 * Reads the Segment middleware block of remote config: the repository supplies the
 * ModuleFirebaseRemoteConfigProvider base with the entry's key and the Gson type to parse it into.
 * The settings map each event name to the property names to drop; the endpoints part is empty.
 */
package com.dranero.android.beesdatasource.datasource.segmentmiddleware

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The Segment middleware settings of the remote configuration. */
interface SegmentMiddlewareRepository {
    fun getConfigs(): SegmentMiddlewareConfigs
}

/** Which properties to drop from which events before they reach an integration. */
data class SegmentMiddlewareConfigs(
    @SerializedName("dropEventProperty") val dropEventProperty: DropEventProperty = DropEventProperty(),
) : Configs

/** Event name to the names of the properties removed from it. */
data class DropEventProperty(
    @SerializedName("propertiesToDrop") val propertiesToDrop: HashMap<String, List<String>> = HashMap(),
)

/**
 * Empty, as this entry has no endpoints, yet the base class takes an Endpoints type argument.
 */
class SegmentMiddlewareEndpoints : Endpoints

class SegmentMiddlewareRepositoryImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<SegmentMiddlewareEndpoints, SegmentMiddlewareConfigs>(firebaseProvider),
    SegmentMiddlewareRepository {

    /**
     * The remote config entry that holds this module's settings.
     */
    override fun getKey(): String = "segment_middleware_configuration"

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson can build
     * the nested EnvironmentConfiguration with these two types instead of raw maps.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<SegmentMiddlewareEndpoints, SegmentMiddlewareConfigs>?>() {}.type
}
