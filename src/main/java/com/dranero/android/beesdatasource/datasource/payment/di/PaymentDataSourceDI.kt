package com.dranero.android.beesdatasource.datasource.payment.di

import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProviderImpl
import org.koin.dsl.module

object PaymentDataSourceDI {
    val module = module {
        // Single, so the payment saved before leaving for the provider's page is read on return.
        single<PaymentMemoryProvider> { PaymentMemoryProviderImpl() }
    }
}
