/*
 * Registers the logging providers and loggers as Koin singletons, so each is built once when first
 * requested and then shared. The deeplink provider and the analytics logger are assembled from the
 * providers registered in this module.
 */
package com.dranero.android.sdk.log.di

import com.dranero.android.sdk.log.providers.impl.FirebaseProvider
import com.dranero.android.sdk.log.providers.impl.deeplink.DeeplinkProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AnalyticsLogger
import unnamed.AppLogger
import unnamed.NewRelicProvider
import unnamed.TimerProvider
import unnamed.TimerProviderImpl

object SdkLogsModuleDI {

    val module: Module = module {
        single {
            FirebaseProvider()
        }
        single {
            NewRelicProvider()
        }
        // Bound under the TimerProvider interface type, so lookups must ask for TimerProvider
        // rather than TimerProviderImpl.
        single<TimerProvider> {
            TimerProviderImpl()
        }
        single {
            // getOrNull gives null instead of failing when no TimerProvider is registered.
            DeeplinkProvider(get<NewRelicProvider>(), getOrNull<TimerProvider>())
        }
        single {
            AppLogger()
        }
        single {
            AnalyticsLogger(get<FirebaseProvider>(), get<NewRelicProvider>(), get<DeeplinkProvider>())
        }
    }
}
