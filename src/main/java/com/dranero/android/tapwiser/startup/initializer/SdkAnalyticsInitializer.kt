/*
 * Creates the SdkAnalyticsManager from the Context; OptimizelyInitializer waits for it.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.SdkAnalyticsManager

class SdkAnalyticsInitializer : Initializer<SdkAnalyticsManager> {

    override fun create(context: Context): SdkAnalyticsManager = SdkAnalyticsManager(context)

    /**
     * FullStoryInitializer, and through it KoinInitializer, must be initialized before this.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        FullStoryInitializer::class.java
    )
}
