/*
 * Registers the payment-method Koin bindings: the Retrofit service and the repository as
 * singletons, and the remote-config provider fresh per request.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.di

import com.dranero.android.beesdatasource.datasource.paymentmethod.provider.PaymentMethodFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.paymentmethod.provider.PaymentMethodService
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object PaymentMethodDataSourceDI {
    val module = module {
        // Created once from the Retrofit that the shared ServiceFactoryDI returns for this tag.
        single<PaymentMethodService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "PaymentMethodDataSourceDI-PaymentMethodService")
            ).create(PaymentMethodService::class.java)
        }
        // Bound by its concrete class, which is the type the repository's second get() asks for;
        // the first get() is the service.
        factory { PaymentMethodFirebaseRemoteConfigProvider(get()) }
        // Single, so the selection made on the payment screen is the one the checkout reads.
        single<PaymentMethodRepository> { PaymentMethodRepositoryImpl(get(), get()) }
    }
}
