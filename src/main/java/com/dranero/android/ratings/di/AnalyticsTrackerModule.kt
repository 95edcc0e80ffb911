/*
 * Registers two rating-tracking interfaces as Koin singletons backed by their implementations,
 * each created on first request with constructor arguments resolved through get().
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.config.NextGenRatingTrackingImpl
import com.dranero.android.ratings.tracker.NextGenRatingServiceTrackerImpl
import org.koin.dsl.module
import unnamed.NextGenRatingServiceTracker
import unnamed.NextGenRatingTracking

val analyticsTrackerModuleNextGen = module {
    single<NextGenRatingServiceTracker> {
        NextGenRatingServiceTrackerImpl(
            sdkAnalyticsDI = get()
        )
    }
    // This one needs both an analytics dependency and a rating repository bound in a loaded
    // module.
    single<NextGenRatingTracking> {
        NextGenRatingTrackingImpl(
            sdkAnalytics = get(),
            ratingRepository = get()
        )
    }
}
