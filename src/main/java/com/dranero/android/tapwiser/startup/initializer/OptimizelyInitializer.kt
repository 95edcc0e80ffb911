/*
 * Creates the OptimizelyManager from the Context once analytics setup is done.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.OptimizelyManager

class OptimizelyInitializer : Initializer<OptimizelyManager> {

    override fun create(context: Context): OptimizelyManager = OptimizelyManager(context)

    /**
     * Pulls in SdkAnalyticsInitializer, which in turn needs FullStoryInitializer and
     * KoinInitializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        SdkAnalyticsInitializer::class.java
    )
}
