/*
 * Builds the LocationManager from the Context, an AnalyticsLogger and a PlacesClientFactory
 * injected from Koin. It runs once MultiLanguageInitializer, and the chain back to
 * KoinInitializer, have run.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.tapwiser.startup.manager.LocationManager
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import unnamed.AnalyticsLogger
import unnamed.PlacesClientFactory

class LocationInitializer : Initializer<LocationManager>, KoinComponent {

    /**
     * KoinJavaComponent.inject is lazy, so both lookups happen only when create first reads these
     * fields.
     */
    private val configManager: AnalyticsLogger by KoinJavaComponent.inject(AnalyticsLogger::class.java)

    private val locationProvider: PlacesClientFactory by KoinJavaComponent.inject(PlacesClientFactory::class.java)

    override fun create(context: Context): LocationManager =
        LocationManager(context, configManager, locationProvider)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MultiLanguageInitializer::class.java
    )
}
