package com.dranero.android.checkout.core.di

import org.koin.core.definition.Definition
import unnamed.AnalyticsTracker
import unnamed.CheckoutAnalyticsTracker

/**
 * Wraps the graph's analytics tracker in CheckoutAnalyticsTracker and exposes it as
 * AnalyticsTracker.
 */
internal val AnalyticsTrackerDefinition: Definition<AnalyticsTracker> = { CheckoutAnalyticsTracker(analyticsTracker = get()) }
