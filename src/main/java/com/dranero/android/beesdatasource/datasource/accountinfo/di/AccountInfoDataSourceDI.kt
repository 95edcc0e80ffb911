/*
 * Koin module for account info with three factory bindings, so each injection builds a new
 * instance. The repository's two get() calls resolve its dependencies by constructor parameter
 * type.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.di

import com.dranero.android.beesdatasource.datasource.accountinfo.providers.AccountInfoFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountinfo.providers.AccountInfoFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.accountinfo.providers.AccountInfoSharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.accountinfo.providers.AccountInfoSharedPreferencesProviderImpl
import com.dranero.android.beesdatasource.datasource.accountinfo.repository.AccountInfoRepository
import com.dranero.android.beesdatasource.datasource.accountinfo.repository.AccountInfoRepositoryImpl
import org.koin.dsl.module

object AccountInfoDataSourceDI {
    val module = module {
        factory<AccountInfoFirebaseRemoteConfigProvider> { AccountInfoFirebaseRemoteConfigProviderImpl(get()) }
        factory<AccountInfoSharedPreferencesProvider> { AccountInfoSharedPreferencesProviderImpl(get()) }
        factory<AccountInfoRepository> { AccountInfoRepositoryImpl(get(), get()) }
    }
}
