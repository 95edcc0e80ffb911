/*
 * Creates the SdkLogsManager with no arguments; ConfigurationInitializer waits for it.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.SdkLogsManager

class SdkLogsInitializer : Initializer<SdkLogsManager> {

    override fun create(context: Context): SdkLogsManager = SdkLogsManager()

    /**
     * Requires the remote config setup, and so Koin, to be initialized first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        FirebaseRemoteConfigInitializer::class.java
    )
}
