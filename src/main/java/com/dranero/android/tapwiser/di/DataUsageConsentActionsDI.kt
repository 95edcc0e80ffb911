/*
 * Builds a new PrivacyPreferencesHandler per request; getOrNull passes null when its dependency
 * isn't registered.
 */
package com.dranero.android.tapwiser.di

import org.koin.dsl.module
import unnamed.PrivacyCallbacks
import unnamed.PrivacyPreferencesHandler

object DataUsageConsentActionsDI {
    val module = module {
        factory<PrivacyCallbacks> { PrivacyPreferencesHandler(getOrNull()) }
    }
}
