/*
 * Registers a Koin module that builds the account selection providers and repository, filling each
 * constructor argument with get() from this module or other loaded modules.
 */
package com.dranero.android.beesdatasource.datasource.accountselection.di

import com.dranero.android.beesdatasource.datasource.accountselection.providers.AccountSelectionFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountselection.providers.AccountSelectionFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.accountselection.providers.MergeAccountsSharedPrefsProvider
import com.dranero.android.beesdatasource.datasource.accountselection.providers.MergeAccountsSharedPrefsProviderImpl
import com.dranero.android.beesdatasource.datasource.accountselection.repository.AccountSelectionRepository
import com.dranero.android.beesdatasource.datasource.accountselection.repository.AccountSelectionRepositoryImpl

import org.koin.dsl.module

object AccountSelectionDataSourceDI {
    val module = module {
        // factory builds a new instance for every injection, so no provider or repository instance
        // is shared between consumers.
        factory<AccountSelectionFirebaseRemoteConfigProvider> {
            AccountSelectionFirebaseRemoteConfigProviderImpl(
                firebaseRemoteConfigProvider = get()
            )
        }

        // The shared preferences provider it needs is not declared in this module and must be
        // registered in another loaded one.
        factory<MergeAccountsSharedPrefsProvider> {
            MergeAccountsSharedPrefsProviderImpl(
                sharedPreferencesProvider = get()
            )
        }

        factory<AccountSelectionRepository> {
            // All four dependencies must be declared in a loaded module, or Koin fails when it
            // tries to build this repository.
            AccountSelectionRepositoryImpl(
                accountRemoteDataSource = get(),
                accountSelectionFirebaseRemoteConfigProvider = get(),
                configurationDataSource = get(),
                multiContractAccountRemoteProvider = get()
            )
        }
    }
}
