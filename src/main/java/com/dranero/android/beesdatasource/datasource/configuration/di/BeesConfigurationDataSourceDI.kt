/*
 * Koin module for the configuration repository. The provider wrapper and the language-change
 * repository are built anew on each request, while the repository is one shared instance, so every
 * consumer gets the same object.
 */
package com.dranero.android.beesdatasource.datasource.configuration.di

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepositoryImpl
import com.dranero.android.beesdatasource.datasource.configuration.providers.BeesConfigurationFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.LanguageChangedRepository
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.LanguageChangedRepositoryImpl
import com.dranero.android.sdk.network.interceptors.headers.NetworkLocaleHeader
import org.koin.dsl.module

object BeesConfigurationDataSourceDI {
    val module = module {
        factory { BeesConfigurationFirebaseRemoteConfigProviderImpl(firebaseProvider = get()) }
        factory<LanguageChangedRepository> { LanguageChangedRepositoryImpl() }

        single<BeesConfigurationRepository> {
            BeesConfigurationRepositoryImpl(
                firebaseProvider = get(),
                sharedPreferencesProvider = get(),
                languageChangedRepository = get()
            )
        }
        // Because this is a factory, each resolution reads getLocale afresh: a header resolved
        // after setLocale carries the new locale, while one already built keeps the old value.
        factory {
            NetworkLocaleHeader(
                locale = get<BeesConfigurationRepository>().getLocale()
            )
        }
    }
}
