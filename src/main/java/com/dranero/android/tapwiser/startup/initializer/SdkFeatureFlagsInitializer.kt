/*
 * Creates the SdkFeatureFlagsManager, which takes no arguments, at the end of the configuration
 * chain.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.tapwiser.startup.manager.SdkFeatureFlagsManager

class SdkFeatureFlagsInitializer : Initializer<SdkFeatureFlagsManager> {
    /**
     * Runs after ConfigurationInitializer, and so after the SdkLogs, FirebaseRemoteConfig and Koin
     * setup.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ConfigurationInitializer::class.java
    )

    override fun create(context: Context): SdkFeatureFlagsManager = SdkFeatureFlagsManager()
}
