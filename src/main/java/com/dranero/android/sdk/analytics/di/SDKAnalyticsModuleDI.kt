/*
 * Registers one shared SDKAnalyticsDI with Koin and exposes the Segment tracker as a nullable
 * AnalyticsTracker.
 */
package com.dranero.android.sdk.analytics.di

import com.dranero.android.sdk.analytics.AnalyticsTracker
import org.koin.dsl.module

internal object SDKAnalyticsModuleDI {
    val module = module {

        single {
            SDKAnalyticsDI(
                get(),
                getOrNull<SDKAnalyticsActions>()
            )
        }

        // A factory, so each injection repeats the lookup and, when Segment is missing, the error
        // handling.
        factory<AnalyticsTracker?> {
            get<SDKAnalyticsDI>().segment()
        }
    }
}
