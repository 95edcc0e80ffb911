/*
 * Creates the DeeplinkManager at startup from four values provided by Koin: every registered
 * ModuleDeepLinkHandler, the deeplink repository, the isProdEnvironment flag and an
 * AnalyticsLogger. Each one is resolved lazily, so Koin is queried only inside create, after
 * KoinInitializer has run.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.beesdatasource.datasource.deeplink.DeeplinkRepository
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import unnamed.AnalyticsLogger
import unnamed.DeeplinkManager
import unnamed.ModuleDeepLinkHandler

class DeeplinkInitializer: Initializer<DeeplinkManager>, KoinComponent {

    /**
     * getAll gathers every ModuleDeepLinkHandler definition in Koin; if none is registered, the
     * manager receives an empty list.
     */
    private val moduleDeeplinkRouters: List<ModuleDeepLinkHandler> by lazy { getKoin().getAll() }

    private val deeplinkRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeeplinkRepository>()
    }

    private val isProdEnvironment by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolves the Boolean bound under the isProdEnvironment qualifier; an unqualified Boolean
        // binding would not match.
        get<Boolean>(named("isProdEnvironment"))
    }

    private val deeplinkSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsLogger>()
    }

    override fun create(context: Context): DeeplinkManager =
        DeeplinkManager(
            moduleDeeplinkRouters,
            deeplinkRepository,
            isProdEnvironment,
            deeplinkSettings
        )

    /**
     * Koin starts first (the routers and settings are resolved from it); SponsorshipInitializer
     * relies on this running before it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
