/*
 * Sets up the Firebase Remote Config singleton at construction and times that work as a NewRelic
 * interaction. It applies the minimum fetch interval and registers the bundled XML defaults, then
 * sets the shared remoteConfigInitialized flag so other code can check that setup ran.
 */
package com.dranero.android.tapwiser.startup.manager

import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepository
import com.dranero.android.tapwiser.BuildConfig
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class FirebaseRemoteConfigManager(private val remoteConfigUpdateRepository: RemoteConfigUpdateRepository) {

    // Minimum fetch interval in seconds: none when an update is required, otherwise 12 hours
    private val fetchInterval: Long
        get() = if (remoteConfigUpdateRepository.shouldUpdate(BuildConfig.VERSION_NAME)) {0L} else {43200L}

    init {
        val id = NewRelic.startInteraction(StartupMilestone.REMOTE_CONFIG_INITIALIZER.interactionName)
        val remoteConfigInstance = Firebase.remoteConfig
        // Neither async call is awaited, so the flag below can turn true before the settings and
        // defaults are applied. fetchInterval is read only here, so shouldUpdate is asked once per
        // construction.
        remoteConfigInstance.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchInterval
        })
        remoteConfigInstance.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfigInitialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var remoteConfigInitialized: Boolean = false
    }
}
