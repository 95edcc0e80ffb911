/*
 * Koin module that binds the rating repository and the rating remote config provider to their
 * implementations.
 */
package com.dranero.android.beesdatasource.datasource.rating.di

import com.dranero.android.beesdatasource.datasource.rating.provider.RatingFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.rating.provider.RatingFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.rating.repository.RatingRepository
import com.dranero.android.beesdatasource.datasource.rating.repository.RatingRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object RatingDataSourceDI {
    val module: Module = module {
        // factory creates a new instance on each lookup, and get() resolves the provider bound on
        // the next line.
        factory<RatingRepository> { RatingRepositoryImpl(get()) }
        factory<RatingFirebaseRemoteConfigProvider> { RatingFirebaseRemoteConfigProviderImpl(get()) }
    }
}
