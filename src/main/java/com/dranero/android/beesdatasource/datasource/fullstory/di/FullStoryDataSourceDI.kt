/*
 * Registers the full-story provider and repository in Koin as factories. The repository's get()
 * resolves the provider bound here, and the provider's get() needs a FirebaseRemoteConfigProvider
 * registered outside this module.
 */
package com.dranero.android.beesdatasource.datasource.fullstory.di

import com.dranero.android.beesdatasource.datasource.fullstory.FullStoryRepository
import com.dranero.android.beesdatasource.datasource.fullstory.FullStoryRepositoryImpl
import com.dranero.android.beesdatasource.datasource.fullstory.provider.firebaseremoteconfig.FullStoryFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.fullstory.provider.firebaseremoteconfig.FullStoryFirebaseRemoteConfigProviderImpl
import org.koin.dsl.module

object FullStoryDataSourceDI {
    val module = module {
        // The repository below asks for this interface, so the binding must stay typed as the
        // provider interface.
        factory<FullStoryFirebaseRemoteConfigProvider> { FullStoryFirebaseRemoteConfigProviderImpl(get()) }
        factory<FullStoryRepository> { FullStoryRepositoryImpl(get()) }
    }
}
