/*
 * Declares a Koin module of analytics singletons, each created once on first request. Every event
 * implementation gets its two constructor arguments through get(), resolved by type from the Koin
 * graph when the module is loaded.
 */
package com.dranero.android.beesadapter.di

import com.dranero.android.beesadapter.analytics.DetailsEventsImpl
import com.dranero.android.beesadapter.analytics.SectionEventsImpl
import com.dranero.android.beesadapter.analytics.TicketEventsImpl
import org.koin.dsl.module
import unnamed.AnalyticsHelper
import unnamed.CustomerSupportSegmentEvents as AnalyticsTracker
import unnamed.C2CustomerSupportDetailsEvents as DetailsEvents
import unnamed.SectionEvents
import unnamed.TrackingBuilder

val analyticsModule = module {
    // Keyed by the aliased interface type, so callers must request CustomerSupportSegmentEvents,
    // not TicketEventsImpl.
    single<AnalyticsTracker> {
        TicketEventsImpl(get(), get())
    }
    single<SectionEvents> {
        SectionEventsImpl(get(), get())
    }
    single<DetailsEvents> {
        DetailsEventsImpl(get(), get())
    }
    single {
        AnalyticsHelper()
    }
    single { TrackingBuilder() }
}
