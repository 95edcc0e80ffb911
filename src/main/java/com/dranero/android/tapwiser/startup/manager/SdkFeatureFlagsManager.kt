/*
 * Registers a remote feature-flag provider, backed by Firebase Remote Config, with the SDK
 * feature-flag repository, then initializes that repository at construction. Its dependencies are
 * lazily injected from the global Koin container and are resolved on first .value access inside
 * init. Koin must therefore already provide these types when this class is built. The provider
 * receives the environment and the selected country code, and the companion flag marks completion.
 */
package com.dranero.android.tapwiser.startup.manager

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCase
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.java.KoinJavaComponent
import unnamed.AnalyticsLogger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import unnamed.RemoteFeatureFlags
import unnamed.SdkFeatureFlags

class SdkFeatureFlagsManager {

    private val featureFlagsRepository = KoinJavaComponent.inject<SdkFeatureFlags>(SdkFeatureFlags::class.java)
    private val beesConfiguration = KoinJavaComponent.inject<BeesConfigurationRepository>(
        BeesConfigurationRepository::class.java)
    private val sdkLogs = KoinJavaComponent.inject<AnalyticsLogger>(AnalyticsLogger::class.java)
    private val singleTargetUseCase = KoinJavaComponent.inject<SingleTargetUseCase>(SingleTargetUseCase::class.java)
    private var isEnabled = false
    private fun getBeesConfiguration() = beesConfiguration.value
    private fun getFeatureFlagsRepository() = featureFlagsRepository.value
    private fun getSdkLogs() = sdkLogs.value
    private fun getSingleTargetUseCase() = singleTargetUseCase.value

    init {
        val id = NewRelic.startInteraction(StartupMilestone.SDK_FEATURE_FLAGS_INITIALIZER.interactionName)
        val firebaseConfig = Firebase.remoteConfig
        // A null or blank environment from the configuration falls back to "PROD".
        val environment = getBeesConfiguration().getEnvironment().takeUnless { it.isNullOrBlank() } ?: "PROD"
        // Country is read once here; the provider only lowercases it
        val code = getSingleTargetUseCase().getCountrySelected()?.code

        getFeatureFlagsRepository().addProvider(
            RemoteFeatureFlags(
                devModeEnabled = isEnabled,
                environment = environment,
                remoteConfig = firebaseConfig,
                countryCodeProvider = { code?.lowercase() }
            )
        )
        // Runs after addProvider, so the Remote Config provider is already registered when the
        // repository initializes.
        getFeatureFlagsRepository().initialize()
        getSdkLogs().logVerbose("SdkFeatureFlagsManager", "SDK Feature Flags initialized")
        // This sets the companion flag, which becomes true only if every step above returns
        // normally, since nothing in this init catches exceptions.
        initialized = true
        NewRelic.endInteraction(id)
    }

    companion object {
        var initialized: Boolean = false
    }
}
