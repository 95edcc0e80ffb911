package com.dranero.android.deals.di

import com.dranero.android.deals.features.crossdiscountdetails.handler.CrossDiscountDetailsTrayHandlerImpl
import org.koin.core.definition.Definition
import unnamed.CrossDiscountDetailsContract

/**
 * Every argument uses get(), so building the handler throws if any of these eight types has no
 * definition.
 */
internal val CrossDiscountDetailsTrayFactory: Definition<CrossDiscountDetailsContract> =
    {
        CrossDiscountDetailsTrayHandlerImpl(
            truckRepository = get(),
            cartQuantity = get(),
            cartQuantityAdjuster = get(),
            coroutineDispatcherProvider = get(),
            configUseCase = get(),
            browseFlags = get(),
            productCellFactory = get(),
            productTracker = get()
        )
    }
