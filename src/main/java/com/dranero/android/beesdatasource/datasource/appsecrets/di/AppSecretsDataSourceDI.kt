/*
 * Declares a Koin module that wires the app-secrets chain: the repository implementation gets a
 * provider through get(), and the provider gets its own constructor dependency the same way.
 */
package com.dranero.android.beesdatasource.datasource.appsecrets.di

import com.dranero.android.beesdatasource.datasource.appsecrets.providers.AppSecretsFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.appsecrets.providers.AppSecretsFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.appsecrets.repository.AppSecretsRepository
import com.dranero.android.beesdatasource.datasource.appsecrets.repository.AppSecretsRepositoryImpl
import org.koin.dsl.module

object AppSecretsDataSourceDI {
    val module = module {
        // A factory rather than a single binding, so every lookup of this interface builds a new
        // instance.
        factory<AppSecretsFirebaseRemoteConfigProvider> {
            AppSecretsFirebaseRemoteConfigProviderImpl(get())
        }
        factory<AppSecretsRepository> {
            AppSecretsRepositoryImpl(get())
        }
    }

}
