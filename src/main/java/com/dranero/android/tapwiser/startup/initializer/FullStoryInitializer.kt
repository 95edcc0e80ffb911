package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.FullStoryManager

/**
 * Koin starts first (the manager resolves the FullStory integration from it); SdkAnalyticsInitializer
 * waits for this to be created first.
 */
class FullStoryInitializer : Initializer<FullStoryManager> {

    override fun create(context: Context): FullStoryManager = FullStoryManager()

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
