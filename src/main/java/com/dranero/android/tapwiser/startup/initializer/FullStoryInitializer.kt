package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.FullStoryManager

/**
 * No dependencies; SdkAnalyticsInitializer waits for this to be created first.
 */
class FullStoryInitializer : Initializer<FullStoryManager> {

    override fun create(context: Context): FullStoryManager = FullStoryManager()

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
