package com.dranero.android.checkout.core.di

import org.koin.core.definition.Definition
import unnamed.AnalyticsTracker
import unnamed.CheckoutAnalyticsTracker

/**
 * Wraps the graph's checkout analytics (CheckoutAnalytics) in CheckoutAnalyticsTracker and exposes it as
 * AnalyticsTracker.
 */
internal val AnalyticsTrackerDefinition: Definition<AnalyticsTracker> = { CheckoutAnalyticsTracker(analytics = get()) }
