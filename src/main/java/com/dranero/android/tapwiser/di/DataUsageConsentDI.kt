/*
 * Registers a Koin module that binds ConsentManager to a single shared DataConsentUsageImpl.
 */
package com.dranero.android.tapwiser.di

import com.dranero.android.tapwiser.core.integrations.dataconsent.DataConsentUsageImpl
import org.koin.dsl.module
import unnamed.ConsentManager

object DataUsageConsentDI {
    val module = module {
        // Each of the nine get() calls resolves its argument by that parameter's type, so every
        // one of those types must already be registered.
        single<ConsentManager> {
            DataConsentUsageImpl(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
