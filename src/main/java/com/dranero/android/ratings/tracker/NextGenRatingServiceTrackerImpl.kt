/*
 * Gives the rating service's tracker interface an implementation over the SDK analytics DI it
 * receives.
 */
package com.dranero.android.ratings.tracker

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import unnamed.NextGenRatingServiceTracker

class NextGenRatingServiceTrackerImpl(
    private val sdkAnalyticsDI: SDKAnalyticsDI
) : NextGenRatingServiceTracker
