/*
 * Registers three no-argument classes as Koin factories, so each injection creates a new instance.
 */
package com.dranero.android.browsedomain.outofstock.di

import unnamed.HasOutOfStockMessage
import unnamed.OneProvider
import unnamed.QuantityClamper

val outOfStockModule = org.koin.dsl.module {
    factory { OneProvider() }
    factory { QuantityClamper() }
    factory { HasOutOfStockMessage() }
}
