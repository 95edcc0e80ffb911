/*
 * Reads recommender settings from Firebase Remote Config for the given environment and for the
 * country saved in shared preferences. Each read of configs, endpoints or isEnabled re-reads the
 * preference and reparses the JSON through environmentConfiguration, so changes show up on the
 * next access. configs and endpoints throw an Exception with a localized message when their
 * section is absent, while isEnabled falls back to false.
 */
package com.dranero.android.beerrecommender.data.providers

import android.app.Application
import android.content.Context
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderConfigs
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderConfiguration
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderEndpoints
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale
import unnamed.EnvironmentConfigs
import unnamed.RecommenderStrings

@Instrumented
class RecommenderFirebaseRemoteConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val environment: String,
    private val context: Application
) {
    /**
     * Read on every access; a missing preference or a null value yields an empty string.
     */
    private val globalSelectedCountry: String
        get() = context.getSharedPreferences(
            PROVIDER_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        ).getString(GLOBAL_SELECTED_COUNTRY, "") ?: ""

    private val typeToken = object : TypeToken<RecommenderConfiguration>() {}.type
    private val environmentConfiguration: RecommenderConfiguration
        get() {
            val selectedCountry = globalSelectedCountry
            // With no country the base key is used; for country "BR" the key becomes
            // "recommender_configuration_BR".
            val key = if (selectedCountry.isEmpty()) {
                CONFIGURATION_KEY
            } else {
                "${CONFIGURATION_KEY}_$selectedCountry"
            }
            // Gson yields null for an empty remote string, so a default EnvironmentConfigs() is
            // used. The environment's entry is then parsed, and a null result falls back to a
            // default RecommenderConfiguration whose lateinit fields are unset.
            return firebaseRemoteConfig.getString(key).let { config ->
                Gson().fromJson(config, EnvironmentConfigs::class.java) ?: EnvironmentConfigs()
            }.let { environmentConfigs ->
                Gson().fromJson<RecommenderConfiguration>(
                    environmentConfigs.forEnvironment(this.environment.lowercase(Locale.ROOT)),
                    typeToken
                )
            } ?: RecommenderConfiguration()
        }
    val configs: RecommenderConfigs
        get() {
            // Gson leaves an omitted configs field uninitialized, and reading that lateinit raises
            // UninitializedPropertyAccessException. That is mapped to null and then to an
            // Exception whose message is formatted with the base key.
            return (try {
                this.environmentConfiguration.configs
            } catch (e: UninitializedPropertyAccessException) {
                null
            }) ?: throw Exception(
                this.context.getString(
                    RecommenderStrings.CONFIGS_NOT_FOUND,
                    CONFIGURATION_KEY
                )
            )
        }

    val endpoints: RecommenderEndpoints
        get() {
            return (try {
                this.environmentConfiguration.endpoints
            } catch (e: UninitializedPropertyAccessException) {
                null
            }) ?: throw Exception(
                this.context.getString(
                    RecommenderStrings.ENDPOINTS_NOT_FOUND,
                    CONFIGURATION_KEY
                )
            )
        }

    /**
     * Does not throw for missing data, since the default configuration has enabled set to false.
     */
    val isEnabled: Boolean
        get() = this.environmentConfiguration.enabled

    companion object {
        const val CONFIGURATION_KEY = "recommender_configuration"
        const val PROVIDER_PREFERENCES_KEY = "com.dranero.android.beesdatasource.dataprovider"
        const val GLOBAL_SELECTED_COUNTRY = "global_selected_country"
    }
}
