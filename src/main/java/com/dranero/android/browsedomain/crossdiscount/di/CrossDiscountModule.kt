/*
 * Registers a Koin module whose factory builds a fresh CrossDiscountConditionProgressUseCase for
 * each injection request.
 */
package com.dranero.android.browsedomain.crossdiscount.di

import org.koin.dsl.module
import unnamed.CrossDiscountConditionProgressUseCase

val crossDiscountModule = module {
    factory { CrossDiscountConditionProgressUseCase() }
}
