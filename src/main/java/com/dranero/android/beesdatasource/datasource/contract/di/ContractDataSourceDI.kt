/*
 * Koin module that wires the contract data source: a Retrofit-backed ContractService, a remote
 * provider built on it, and a repository over that provider. Each dependency is resolved by type
 * from the Koin container when it is first requested.
 */
package com.dranero.android.beesdatasource.datasource.contract.di

import com.dranero.android.beesdatasource.datasource.contract.providers.ContractRemoteProvider
import com.dranero.android.beesdatasource.datasource.contract.providers.ContractRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.contract.providers.ContractService
import com.dranero.android.beesdatasource.datasource.contract.repository.ContractRepository
import com.dranero.android.beesdatasource.datasource.contract.repository.ContractRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object ContractDataSourceDI {
    val module = module {

        // single keeps one ContractService per Koin container, so the Retrofit instance is created
        // only once.
        single<ContractService> {
            get<ServiceFactoryDI>().getRetrofit(
                params = ServiceFactoryParameters(
                    tag = "ContractDataSourceDI-ContractService",
                )
            ).create(ContractService::class.java)
        }

        // factory builds a new provider on every request, and Koin resolves the three constructor
        // arguments by their declared types.
        factory<ContractRemoteProvider> {
            ContractRemoteProviderImpl(
                get(),
                get(),
                get()
            )
        }

        // A new repository is created on every request, over a freshly resolved
        // ContractRemoteProvider.
        factory<ContractRepository> { ContractRepositoryImpl(get()) }
    }
}
