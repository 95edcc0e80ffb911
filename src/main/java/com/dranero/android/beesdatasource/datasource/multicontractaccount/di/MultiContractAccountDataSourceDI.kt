/*
 * Wires the multi-contract account data layer into Koin: a Retrofit service feeds a remote
 * provider, which is injected into MultiContractAccountRepositoryImpl together with database,
 * user, store, account-access and remote-config providers. The repository implementation is
 * registered twice, once for each interface, and the remote-config provider is registered once
 * under two interfaces. Koin resolves these dependencies lazily, so AppDatabase, ServiceFactoryDI
 * and the other types requested here must be defined in modules loaded alongside this one before
 * anything here is first requested.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.di

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountselection.providers.AccountSelectionFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountDatabaseProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountDatabaseProviderImpl
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountRemoteProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountService
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepositoryImpl
import com.dranero.android.beesdatasource.datasource.store.provider.StoreRemoteProvider
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.authorizationinfo.AuthorizationInfoInterface
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.binds
import org.koin.dsl.module

object MultiContractAccountDataSourceDI {
    val module = module {
        // Created once on first request and then shared, so every remote provider built by the
        // factory below uses the same Retrofit service proxy.
        single {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(
                    tag = "MultiContractAccountDataSourceDI-MultiContractAccountService"
                )
            ).create(MultiContractAccountService::class.java)
        }
        // Factory definitions return a new instance on each lookup, so each repository single
        // below gets its own copy when it is constructed and keeps it.
        factory<MultiContractAccountDatabaseProvider> {
            MultiContractAccountDatabaseProviderImpl(
                database = get<AppDatabase>()
            )
        }

        // Needs BeesConfigurationRepository and AccountSelectionFirebaseRemoteConfigProvider from
        // other modules, and resolution fails on the first lookup if either is not defined.
        factory<MultiContractAccountRemoteProvider> {
            MultiContractAccountRemoteProviderImpl(
                service = get<MultiContractAccountService>(),
                beesConfigurationRepository = get<BeesConfigurationRepository>(),
                accountSelectionFirebaseRemoteConfigProvider = get<AccountSelectionFirebaseRemoteConfigProvider>()
            )
        }
        // Koin resolves the untyped get() calls from the constructor parameter types, so changing
        // a parameter type changes which definition is injected.
        single<MultiContractAccountRepository> {
            MultiContractAccountRepositoryImpl(
                remoteProvider = get<MultiContractAccountRemoteProvider>(),
                multiContractDatabaseProvider = get<MultiContractAccountDatabaseProvider>(),
                userDatabaseProvider = get<UserDatabaseProvider>(),
                multiContractAccountFirebaseRemoteConfigProvider = get(),
                storeProvider = get(),
                accountAccessRemoteProvider = get(),
                accountAccessFirebaseProvider = get()
            )
        }
        // Builds a second MultiContractAccountRepositoryImpl, separate from the one above, so
        // asking for AuthorizationInfoInterface and for MultiContractAccountRepository returns two
        // different objects.
        single<AuthorizationInfoInterface> {
            MultiContractAccountRepositoryImpl(
                remoteProvider = get<MultiContractAccountRemoteProvider>(),
                multiContractDatabaseProvider = get<MultiContractAccountDatabaseProvider>(),
                userDatabaseProvider = get<UserDatabaseProvider>(),
                multiContractAccountFirebaseRemoteConfigProvider = get(),
                storeProvider = get<StoreRemoteProvider>(),
                accountAccessRemoteProvider = get(),
                accountAccessFirebaseProvider = get()
            )
        }
        // The binds call lets this one definition answer lookups for both interfaces, but because
        // it is a factory, each lookup still creates a new instance.
        factory {
            MultiContractAccountFirebaseRemoteConfigProviderImpl(
                firebaseRemoteConfigProvider = get<FirebaseRemoteConfigProvider>()
            )
        } binds arrayOf(MultiContractAccountFirebaseRemoteConfigProvider::class, MultiContractFirebaseRepository::class)
    }
}
