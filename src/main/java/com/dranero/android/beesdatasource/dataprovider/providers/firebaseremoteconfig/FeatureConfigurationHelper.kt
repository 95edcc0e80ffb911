package com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig

import com.dranero.android.beesdatasource.dataprovider.core.DataSerializerImpl
import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.Locale
import unnamed.mergeJsonObjects

/**
 * Provides an encapsulation of FirebaseRemoteConfig to get data
 * @property firebaseRemoteConfig Parameter to initialize the Feature Configuration.
 * @property environment The environment it will use to get the correct data.
 */
internal class FeatureConfigurationHelper(
    private val firebaseRemoteConfig: FirebaseRemoteConfig?,
    private val environment: String,
    private val locationRepository: LocationRepository? = null
) {

    /**
     * Tries the exact name, then lowercase, then uppercase. For "Qa" that is "Qa",
     * "qa", "QA"; a key like "qA" is never found.
     */
    private fun getConfigurationJsonBySelectedEnvironment(jsonObject: JsonObject): JsonElement?  {
        return when {
            jsonObject.has(environment) -> jsonObject[environment]
            jsonObject.has(environment.lowercase(Locale.ROOT)) -> jsonObject[environment.lowercase(Locale.ROOT)]
            jsonObject.has(environment.uppercase(Locale.ROOT)) -> jsonObject[environment.uppercase(Locale.ROOT)]
            else -> null
        }
    }

    /**
     * Null when no FirebaseRemoteConfig instance was given.
     */
    private fun getJson(
        firebaseKey: String
    ): String? = firebaseRemoteConfig?.getString(firebaseKey)

    fun <DataType: Any, KeyType:Any> getEnvironmentConfig(
        firebaseKey: String,
        type: Type
    ): EnvironmentConfiguration<DataType, KeyType> {
        val configuration = EnvironmentConfiguration<DataType, KeyType>()

        // When no object comes back for the key, an empty object is used, so the country merge
        // still has a base.
        var data: JsonObject = DataSerializerImpl.toObject(
            getJson(
                firebaseKey = firebaseKey
            ),
            JsonObject::class.java
        ) ?: JsonObject()

        val country = locationRepository?.getGlobalSelectedCountry()

        // Without a selected country only the base key is read. With one, the override key is the
        // base key plus "_" and the country code, e.g. "features" and "BR" give "features_BR".
        country?.let {
            val dataCountry: JsonObject? = DataSerializerImpl.toObject(
                getJson(
                    firebaseKey = "${firebaseKey}_${country.code}"
                ),
                JsonObject::class.java
            )

            // Country specific values are merged over the base configuration
            dataCountry?.let { dataCountryNotNull ->
                data.mergeJsonObjects(dataCountryNotNull)
            }
        }

        // Environment selection runs after the merge, so country values override inside each
        // environment block.
        val configurationJson = getConfigurationJsonBySelectedEnvironment(data)
        // With no matching environment block an empty configuration is returned, never null. The
        // type must describe EnvironmentConfiguration<DataType, KeyType>, e.g. from
        // getEnvironmentType.
        return if (configurationJson != null) DataSerializerImpl.toObject(configurationJson, type) else configuration
    }
}
