/*
 * Koin wiring for credit. The service is one shared Retrofit instance. The remote-config provider
 * and both repositories are built anew on each request.
 */
package com.dranero.android.beesdatasource.datasource.credit.infrastructure

import com.dranero.android.beesdatasource.datasource.credit.data.CreditFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.credit.data.CreditRepositoryImpl
import com.dranero.android.beesdatasource.datasource.credit.data.CreditService
import com.dranero.android.beesdatasource.datasource.credit.data.CreditWebviewRepositoryImpl
import com.dranero.android.beesdatasource.datasource.credit.domain.repository.CreditWebviewRepository
import com.dranero.android.beesdatasource.datasource.credit.repository.CreditRepository
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

/** The credit data source: its service, its remote-config block and its repositories (the web view's too). */
object CreditDataSourceDI {
    val module = module {
        single<CreditService> {
            // The Retrofit instance comes from the shared factory, tagged for this service.
            get<ServiceFactoryDI>().getRetrofit(ServiceFactoryParameters(tag = "CreditDataSourceDI-CreditService"))
                .create(CreditService::class.java)
        }
        // Its one get() is the graph's FirebaseRemoteConfigProvider.
        factory { CreditFirebaseRemoteConfigProvider(get()) }
        // The three get() calls resolve, in order, CreditService, the provider above and a
        // UserRepository from the graph.
        factory<CreditRepository> { CreditRepositoryImpl(get(), get(), get()) }
        // Takes the provider above and an IdentifyVerificationCodeRepository from the graph.
        factory<CreditWebviewRepository> { CreditWebviewRepositoryImpl(get(), get()) }
    }
}
