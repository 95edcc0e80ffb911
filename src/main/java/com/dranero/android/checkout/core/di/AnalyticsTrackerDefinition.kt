package com.dranero.android.checkout.core.di

import org.koin.core.definition.Definition
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.CheckoutAnalyticsTracker

/**
 * Wraps the graph's analytics tracker in CheckoutAnalyticsTracker and exposes it as
 * AnalyticsTracker.
 */
internal val AnalyticsTrackerDefinition: Definition<AnalyticsTracker> = { CheckoutAnalyticsTracker(analyticsTracker = get()) }
