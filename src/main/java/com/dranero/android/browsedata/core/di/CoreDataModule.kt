/*
 * Defines a Koin module for shared browse dependencies: dispatchers, an Android context holder,
 * the config repository, and browse flags and endpoints. Flags and endpoints are each built once
 * from feature flags, remote config and the general repository, then paired into BrowseConfigs.
 * The Android context must be given to Koin at startup before ContextHolder is resolved.
 */
package com.dranero.android.browsedata.core.di

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.browsedata.core.repository.ConfigRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.BrowseConfigs
import unnamed.BrowseFlags
import unnamed.BrowseSettingsResolver
import unnamed.ConfigRepository
import unnamed.ContextHolder
import unnamed.CoroutineDispatchers
import unnamed.DispatcherProvider
import unnamed.FeatureFlagProvider

private val coreModule = module {
    factory {
        CoroutineDispatchers(
            DispatcherProvider.computationDispatcher, DispatcherProvider.defaultStore
        )
    }
    factory { ContextHolder(androidContext()) }
    factory<ConfigRepository> {
        ConfigRepositoryImpl(get(), get())
    }
    // Each singleton makes its own BrowseSettingsResolver, so flags and endpoints come from
    // separate resolver instances, each run once.
    single<BrowseFlags> {
        BrowseSettingsResolver(
            get<FeatureFlagProvider>(),
            get<BrowseFirebaseRemoteConfigProvider>(),
            get<GeneralRepository>()
        ).buildBrowseSettings()
    }
    single<BrowseEndpoints> {
        BrowseSettingsResolver(
            get<FeatureFlagProvider>(),
            get<BrowseFirebaseRemoteConfigProvider>(),
            get<GeneralRepository>()
        ).getEndpoints()
    }
    // Each request gets a new BrowseConfigs that still holds the same cached flags and endpoints.
    factory { BrowseConfigs(get<BrowseFlags>(), get<BrowseEndpoints>()) }
}

fun getCoreModule() = coreModule
