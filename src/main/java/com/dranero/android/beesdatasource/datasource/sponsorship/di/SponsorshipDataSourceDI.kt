/*
 * Registers the sponsorship provider and repository with Koin as factories, so every injection
 * builds new instances.
 */
package com.dranero.android.beesdatasource.datasource.sponsorship.di

import com.dranero.android.beesdatasource.datasource.sponsorship.SponsorshipRepository
import com.dranero.android.beesdatasource.datasource.sponsorship.SponsorshipRepositoryImpl
import com.dranero.android.beesdatasource.datasource.sponsorship.provider.SponsorshipFirebaseRemoteConfigProvider
import org.koin.dsl.module

object SponsorshipDataSourceDI {
    val module = module {
        factory { SponsorshipFirebaseRemoteConfigProvider(get()) }
        // get() here resolves the provider registered on the line above.
        factory<SponsorshipRepository> { SponsorshipRepositoryImpl(get()) }
    }
}
