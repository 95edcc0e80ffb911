/*
 * Builds a places client at startup and exposes it through Koin as a factory that returns the
 * companion holder. If creation throws, the message is logged and the holder keeps wrapping null.
 * The Koin module is loaded either way, so consumers may get a provider built with null.
 */
package com.dranero.android.tapwiser.startup.manager

import android.content.Context
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import unnamed.AnalyticsLogger
import unnamed.PlaceClientProvider
import unnamed.PlacesClientFactory

class LocationManager(
    private val context: Context,
    private val sdkLogs: AnalyticsLogger,
    private val placesClientFactory: PlacesClientFactory
) {

    companion object {
        private var placesClient: PlaceClientProvider = PlaceClientProvider(null)
        var initialized: Boolean = false

        fun getPlacesClient() = placesClient
    }

    /**
     * override = true lets this definition replace an existing one for the type, and the factory
     * reads the companion field on every resolution.
     */
    private val locationKoinModule = module(override = true) {
        factory { getPlacesClient() }
    }

    init {
        val id = NewRelic.startInteraction(StartupMilestone.LOCALIZATION_INITIALIZER.interactionName)
        runCatching {
            placesClient = PlaceClientProvider(placesClientFactory.create(context))
        }.onFailure {
            sdkLogs.logVerbose("LocationManager", it.message.toString())
        }.onSuccess {
            sdkLogs.logVerbose("LocationManager", "PlacesClient initialized")
        }
        loadKoinModules(locationKoinModule)
        initialized = true
        NewRelic.endInteraction(id)
    }
}
