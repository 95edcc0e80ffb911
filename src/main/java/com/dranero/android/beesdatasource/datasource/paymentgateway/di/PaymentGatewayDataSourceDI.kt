/*
 * Registers the payment gateway's Koin bindings: one shared Retrofit service, and a fresh instance
 * per request of the remote-config provider, the provider, the repository and the four mappers.
 * Resolution is lazy, so a missing dependency such as ServiceFactoryDI only fails when something
 * first asks for these types.
 */
package com.dranero.android.beesdatasource.datasource.paymentgateway.di

import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.banktransfer.BankTransferRequestDtoMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.banktransfer.BankTransferResponseMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.creditcardonline.CreditCardOnlineRedirectMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.mappers.creditcardonline.CreditCardOnlineResponseMapper
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.provider.PaymentGatewayFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.provider.PaymentGatewayProviderImpl
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.repository.PaymentGatewayRepositoryImpl
import com.dranero.android.beesdatasource.datasource.paymentgateway.data.services.PaymentGatewayService
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.providers.PaymentGatewayProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository.PaymentGatewayRepository
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object PaymentGatewayDataSourceDI {
    val module = module {
        // Created once, on first request, from the Retrofit that the shared ServiceFactoryDI
        // returns for these parameters.
        single<PaymentGatewayService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "PaymentGatewayDataSourceDI-PaymentGatewayService")
            ).create(PaymentGatewayService::class.java)
        }
        factory<PaymentGatewayFirebaseRemoteConfigProvider> { PaymentGatewayFirebaseRemoteConfigProviderImpl(get()) }
        // Koin fills each get() from the constructor parameter's type, so every one of the three
        // needs a binding in some loaded module.
        factory<PaymentGatewayProvider> { PaymentGatewayProviderImpl(get(), get(), get()) }
        factory<PaymentGatewayRepository> { PaymentGatewayRepositoryImpl(get()) }
        // The provider reaches its mappers through Koin's global context.
        factory { BankTransferRequestDtoMapper() }
        factory { BankTransferResponseMapper() }
        factory { CreditCardOnlineRedirectMapper() }
        // The response mapper takes one dependency, resolved by type from this container.
        factory { CreditCardOnlineResponseMapper(get()) }
    }
}
