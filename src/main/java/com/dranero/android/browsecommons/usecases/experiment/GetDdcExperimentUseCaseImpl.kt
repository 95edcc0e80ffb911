package com.dranero.android.browsecommons.usecases.experiment

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Locale
import unnamed.SuspendStringProvider

/**
 * The key of the DDC experiment that decides the home's key-journey shortcuts: the remote config
 * `ddc_experiment_configuration` names one experiment key a country (`{"br": "…"}`); the app's
 * country picks it. Empty while the remote config names none for the country.
 */
class GetDdcExperimentUseCaseImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val configuration: BeesConfigurationRepository
) : SuspendStringProvider {

    override suspend fun invoke(): String {
        val json = firebaseRemoteConfig.getString(CONFIGURATION_KEY)
        val keys = runCatching { Gson().fromJson(json, JsonObject::class.java) }.getOrNull() ?: return ""
        val country = configuration.getLocale().country.lowercase(Locale.ROOT)
        return keys.get(country)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    }

    companion object {
        const val CONFIGURATION_KEY = "ddc_experiment_configuration"
    }
}
