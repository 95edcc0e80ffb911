/*
 * Koin module that binds SDKAnalyticsActions to its implementation.
 */
package com.dranero.android.sdk.actions.core

import com.dranero.android.sdk.analytics.di.SDKAnalyticsActions
import unnamed.SDKAnalyticsActionsImpl
import org.koin.dsl.module

object SDKAnalyticsActionsDI {

    val module = module {
        // A factory builds a new instance on each injection, and get() resolves its argument from
        // Koin.
        factory<SDKAnalyticsActions> { SDKAnalyticsActionsImpl(get()) }
    }
}
