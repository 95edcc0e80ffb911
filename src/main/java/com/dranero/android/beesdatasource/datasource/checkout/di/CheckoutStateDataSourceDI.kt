package com.dranero.android.beesdatasource.datasource.checkout.di

import com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository.CCPExperimentsRepository
import com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository.CCPExperimentsRepositoryImpl
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutService
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepositoryImpl
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepositoryImpl
import com.dranero.android.beesdatasource.datasource.checkout.repository.DeliveryWindowRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.DeliveryWindowRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module
import unnamed.SdkFeatureFlags

object CheckoutStateDataSourceDI {
    val module = module {
        // One state for the app's life: the checkout screens and the sign-out share it.
        single<CheckoutStateRepository> { CheckoutStateRepositoryImpl(get()) }
        single<CheckoutService> {
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "CheckoutStateDataSourceDI-CheckoutService")
            ).create(CheckoutService::class.java)
        }
        factory { CheckoutFirebaseRemoteConfigProvider(get()) }
        factory<CheckoutRepository> { CheckoutRepositoryImpl(get(), get(), get()) }
        factory<DeliveryWindowRepository> { DeliveryWindowRepositoryImpl(get(), get(), get()) }
        factory<CCPExperimentsRepository> { CCPExperimentsRepositoryImpl(get<SdkFeatureFlags>()) }
    }
}
