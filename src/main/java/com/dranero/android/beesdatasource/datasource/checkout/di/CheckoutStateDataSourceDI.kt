package com.dranero.android.beesdatasource.datasource.checkout.di

import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepositoryImpl
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepositoryImpl
import org.koin.dsl.module

object CheckoutStateDataSourceDI {
    val module = module {
        // One state for the app's life: the checkout screens and the sign-out share it.
        single<CheckoutStateRepository> { CheckoutStateRepositoryImpl(get()) }
        factory<CheckoutRepository> { CheckoutRepositoryImpl(get()) }
    }
}
