package com.dranero.android.browsedomain.outofstock.di

import unnamed.GetStepQuantityUseCase
import unnamed.HasOutOfStockMessage
import unnamed.QuantityClamper

/**
 * Factory scope gives every injection a new instance, never a shared one.
 */
val outOfStockModule = org.koin.dsl.module {
    factory { GetStepQuantityUseCase() }
    factory { QuantityClamper() }
    factory { HasOutOfStockMessage() }
}
