/*
 * Registers the store data source with Koin: one Retrofit store service, a provider built on it,
 * and a single repository.
 */
package com.dranero.android.beesdatasource.datasource.store.di

import com.dranero.android.beesdatasource.datasource.store.provider.StoreRemoteProvider
import com.dranero.android.beesdatasource.datasource.store.provider.StoreRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.store.provider.StoreService
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object StoreDataSourceDI {
    val module = module {
        // Created once from the shared service factory and reused by every provider built here.
        single<StoreService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "StoreDataSourceDI-StoreService")
            ).create(StoreService::class.java)
        }
        // The three get() calls resolve the service, the multi-contract remote-config provider and
        // the configuration repository by parameter type.
        factory<StoreRemoteProvider> { StoreRemoteProviderImpl(get(), get(), get()) }
        // Single, so every screen observes the one current-store stream.
        single<StoreRepository> { StoreRepositoryImpl(get(), get()) }
    }
}
