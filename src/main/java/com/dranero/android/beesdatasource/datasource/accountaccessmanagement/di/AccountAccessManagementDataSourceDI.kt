/*
 * Koin module that wires the account-access feature. A request runs from the repository to the
 * remote provider and on to the Retrofit service. The remote provider adds the authorization URL
 * it reads from the remote-config provider. The service and repository are singles, so one
 * instance of each is shared; the two providers are factories, so each injection builds a new one.
 */
package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.di

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessManagementFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessManagementFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessRemoteProvider
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessService
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository.AccountAccessManagementRepository
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository.AccountAccessManagementRepositoryImpl
import org.koin.dsl.module

object AccountAccessManagementDataSourceDI {
    val module = module {
        // Builds the Retrofit client from the shared ServiceFactoryDI, passing a tag that names
        // this module's service.
        single<AccountAccessService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "AccountAccessManagementDataSourceDI-AccountAccessService")
            ).create(AccountAccessService::class.java)
        }
        // Its get() resolves the app's FirebaseRemoteConfigProvider binding.
        factory<AccountAccessManagementFirebaseRemoteConfigProvider> {
            AccountAccessManagementFirebaseRemoteConfigProviderImpl(get())
        }
        // The two get() calls resolve AccountAccessService and
        // AccountAccessManagementFirebaseRemoteConfigProvider, matched by constructor parameter
        // type.
        factory<AccountAccessRemoteProvider> { AccountAccessRemoteProviderImpl(get(), get()) }
        // One cache for the app's life, cleared at sign-out.
        single<AccountAccessManagementRepository> { AccountAccessManagementRepositoryImpl(get()) }
    }
}
