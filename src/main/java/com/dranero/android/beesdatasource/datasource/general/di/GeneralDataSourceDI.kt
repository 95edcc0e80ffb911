/*
 * Registers the general data source with Koin: a provider built fresh per request, one shared
 * repository, and three qualified singletons read from the provider's configs, each falling back
 * to a constant and reporting to New Relic when reading fails.
 */
package com.dranero.android.beesdatasource.datasource.general.di

import com.dranero.android.beesdatasource.datasource.general.provider.GeneralFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.general.provider.GeneralFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepositoryImpl
import com.newrelic.agent.android.NewRelic
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object GeneralDataSourceDI {

    private const val STILL_LOADING_TIMEOUT_DEFAULT = 3
    private const val API_RESPONSE_TIMEOUT_DEFAULT_VALUE = 10L

    val module: Module = module {

        // As a factory, a new provider is built on every get, including each lookup inside the
        // qualified singletons below.
        factory<GeneralFirebaseRemoteConfigProvider> {
            GeneralFirebaseRemoteConfigProviderImpl(get())
        }

        single<GeneralRepository> {
            GeneralRepositoryImpl(get())
        }

        // As a single, the value is read once on first resolution and then kept, so later
        // remote-config changes are not seen; toLong makes the config value match the Long default
        // of 10.
        single(qualifier = named("API_RESPONSE_TIMEOUT_QUALIFIER")) {
            try {
                get<GeneralFirebaseRemoteConfigProvider>().getConfigs().apiResponseTimeout.toLong()
            } catch (ex: Exception) {
                NewRelic.recordHandledException(ex)
                API_RESPONSE_TIMEOUT_DEFAULT_VALUE
            }
        }

        // Any exception from the provider or its configs yields the default of 3.
        single(qualifier = named("STILL_LOADING_QUALIFIER")) {
            try {
                get<GeneralFirebaseRemoteConfigProvider>().getConfigs().stillLoadingTimeout
            } catch (ex: Exception) {
                NewRelic.recordHandledException(ex)
                STILL_LOADING_TIMEOUT_DEFAULT
            }
        }

        // A failed read leaves gzip responses off.
        single(qualifier = named("GZIP_RESPONSE")) {
            try {
                get<GeneralFirebaseRemoteConfigProvider>().getConfigs().gZIPEnabled
            } catch (ex: Exception) {
                NewRelic.recordHandledException(ex)
                false
            }
        }
    }
}
